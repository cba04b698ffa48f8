/*
 * Finds the text field's views by id: the label, the required marker, the input container, the
 * lead and tail containers, the edit text, the caption and the counter. inflate merges the layout
 * into the given parent and then binds against that same parent. As a result, the binding's root
 * is the field view itself, not a separately inflated view.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.miralio.android.uikit.R

/**
 * View binding of layout uikit_text_field_view (a merge layout: inflated into its parent, the field).
 */
class TextFieldViewBinding private constructor(
    private val rootView: View,
    val label: TextView,
    val required: TextView,
    val editTextContainer: ViewGroup,
    val leadContainer: FrameLayout,
    val editText: EditText,
    val tailContainer: FrameLayout,
    val caption: TextView,
    val counter: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Looks up each view by id under the given view, so call it with the view the layout was
         * merged into.
         */
        fun bind(view: View): TextFieldViewBinding = TextFieldViewBinding(
            view,
            view.findViewById(R.id.label),
            view.findViewById(R.id.required),
            view.findViewById(R.id.editTextContainer),
            view.findViewById(R.id.leadContainer),
            view.findViewById(R.id.editText),
            view.findViewById(R.id.tailContainer),
            view.findViewById(R.id.caption),
            view.findViewById(R.id.counter),
        )

        fun inflate(inflater: LayoutInflater, parent: ViewGroup): TextFieldViewBinding {
            // Passing parent attaches the layout's children to it, which a merge layout requires.
            // The call returns parent itself, so the result is ignored and parent is bound
            // directly.
            inflater.inflate(R.layout.uikit_text_field_view, parent)
            return bind(parent)
        }
    }
}
