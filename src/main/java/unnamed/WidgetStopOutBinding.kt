package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.miralio.investments.R

/**
 * View binding of layout widget_stop_out (a merge layout: inflated into its parent, the card): the
 * date of the last stop out.
 */
class WidgetStopOutBinding private constructor(
    private val rootView: View,
    val stopOutDateText: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): WidgetStopOutBinding {
            require(attachToParent) { "widget_stop_out is a merge layout" }
            inflater.inflate(R.layout.widget_stop_out, parent)
            return WidgetStopOutBinding(parent, parent.findViewById(R.id.stopOutDateText))
        }
    }
}
