/*
 * Gives typed access to the views of view_key_value once the layout has been merged into a parent.
 * inflate adds the layout's children straight to the parent, then looks each view up from the
 * parent. The parent therefore also serves as the binding's root.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.miralio.investments.R

/**
 * View binding of layout view_key_value (a merge layout: inflated into its parent, the KeyValueView).
 */
class KeyValueViewBinding private constructor(
    private val rootView: View,
    val keyText: TextView,
    val hintButton: ImageView,
    val valueText: TextView,
    val valueUomText: TextView,
    val changeValueButton: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): KeyValueViewBinding {
            // A non-null parent makes the inflater attach. A merge layout can only be inflated
            // this way, so its views become the parent's direct children.
            inflater.inflate(R.layout.view_key_value, parent)
            return KeyValueViewBinding(
                parent,
                parent.findViewById(R.id.keyText),
                parent.findViewById(R.id.hintButton),
                parent.findViewById(R.id.valueText),
                parent.findViewById(R.id.valueUomText),
                parent.findViewById(R.id.changeValueButton),
            )
        }
    }
}
