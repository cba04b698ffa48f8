/*
 * Holds the chip's lead icon, text and tail icon views, found by id inside the view the layout was
 * inflated into.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.miralio.android.uikit.R

/**
 * View binding of layout view_chip (a merge layout: inflated into its parent, the chip).
 */
class ChipViewBinding private constructor(
    private val rootView: View,
    val leadIconView: ImageView,
    val textView: TextView,
    val tailIconView: ImageView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        fun bind(view: View): ChipViewBinding = ChipViewBinding(
            view,
            view.findViewById(R.id.leadIconView),
            view.findViewById(R.id.textView),
            view.findViewById(R.id.tailIconView),
        )

        fun inflate(inflater: LayoutInflater, parent: ViewGroup): ChipViewBinding {
            inflater.inflate(R.layout.view_chip, parent)
            // The merge layout's children are added straight to parent, so the parent becomes the
            // binding's root and the ids are looked up inside it.
            return bind(parent)
        }
    }
}
