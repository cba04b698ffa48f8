/*
 * Bindings for a tooltip's two layouts. TooltipViewBinding inflates the frame layout into the
 * tooltip view itself, keeping that view as root along with the FrameLayout that holds content.
 * TooltipContentBinding wraps an inflated content layout and exposes its title, text, link and
 * close views.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.miralio.android.uikit.R

/**
 * View binding of layout uikit_tooltip_view (a merge layout: inflated into its parent, the tooltip).
 */
class TooltipViewBinding private constructor(
    private val rootView: View,
    val contentView: FrameLayout,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): TooltipViewBinding {
            inflater.inflate(R.layout.uikit_tooltip_view, parent)
            // The lookup runs after inflation, so the frame's views are already in parent; the
            // result is cast to FrameLayout at this call.
            return TooltipViewBinding(parent, parent.findViewById(R.id.contentView))
        }
    }
}

/**
 * View binding of layout uikit_tooltip_content: a tooltip's title, text, link and close button.
 */
class TooltipContentBinding private constructor(
    private val rootView: ConstraintLayout,
    val titleView: TextView,
    val textView: TextView,
    val linkView: TextView,
    val closeView: ImageView,
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * Casts view itself to ConstraintLayout, so view must be the content layout's root.
         */
        fun bind(view: View): TooltipContentBinding = TooltipContentBinding(
            view as ConstraintLayout,
            view.findViewById(R.id.titleView),
            view.findViewById(R.id.textView),
            view.findViewById(R.id.linkView),
            view.findViewById(R.id.closeView),
        )

        /**
         * bind receives whatever the inflater returns: the layout's root when attachToParent is
         * false, and parent itself when it is true.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): TooltipContentBinding =
            bind(inflater.inflate(R.layout.uikit_tooltip_content, parent, attachToParent))
    }
}
