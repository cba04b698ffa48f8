/*
 * Two view bindings for alert widgets whose layout root is itself an AlertView, so each binding
 * holds only that root. Each inflate builds the view detached and adds it to parent only when
 * attachToParent is true; a null parent with attachToParent true adds nothing.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.miralio.android.uikit.widgets.alerts.AlertView
import com.miralio.investments.R

/**
 * View binding of layout widget_investment_pending: the pending investment's alert.
 */
class PendingWidgetBinding private constructor(private val rootView: AlertView) : ViewBinding {

    override fun getRoot(): AlertView = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PendingWidgetBinding {
            // Inflating with attachToRoot false returns the layout's own root, which the cast
            // needs; a root of another type throws ClassCastException.
            val view = inflater.inflate(R.layout.widget_investment_pending, parent, false) as AlertView
            if (attachToParent) parent?.addView(view)
            return PendingWidgetBinding(view)
        }
    }
}

/**
 * View binding of layout widget_investment_help: the alert with the support and copy-ID links.
 */
class InvestmentHelpBinding private constructor(private val rootView: AlertView) : ViewBinding {

    override fun getRoot(): AlertView = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): InvestmentHelpBinding {
            val view = inflater.inflate(R.layout.widget_investment_help, parent, false) as AlertView
            if (attachToParent) parent?.addView(view)
            return InvestmentHelpBinding(view)
        }
    }
}
