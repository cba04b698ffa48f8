/*
 * Binds the title, hint icon and switch views of view_pim_switch by id. inflate adds the layout to
 * a parent, then binds that parent; bind also works on a view that already holds these children.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.viewbinding.ViewBinding
import com.miralio.presentation.R

/**
 * View binding of layout view_pim_switch (a merge layout: inflated into its parent).
 */
class PimSwitchBinding private constructor(
    private val rootView: View,
    val titleTextView: TextView,
    val hintImageView: ImageView,
    val aSwitch: SwitchCompat,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        fun bind(view: View): PimSwitchBinding = PimSwitchBinding(
            view,
            view.findViewById(R.id.titleTextView),
            view.findViewById(R.id.hintImageView),
            view.findViewById(R.id.aSwitch),
        )

        fun inflate(inflater: LayoutInflater, parent: ViewGroup): PimSwitchBinding {
            inflater.inflate(R.layout.view_pim_switch, parent)
            // With a parent passed, inflate attaches the layout's children to it. Binding the
            // parent therefore makes getRoot return the parent, not a new view.
            return bind(parent)
        }
    }
}
