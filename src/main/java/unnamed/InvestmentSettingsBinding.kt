package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.miralio.investments.R
import com.miralio.investments.presentation.investment.pim.details.summary.KeyValueView

/**
 * View binding of layout widget_investment_settings (a merge layout: inflated into its parent, the
 * settings card): the stop loss, take profit and distributed profit rows.
 */
class InvestmentSettingsBinding private constructor(
    private val rootView: View,
    val stopLossKvv: KeyValueView,
    val takeProfitKvv: KeyValueView,
    val distributeProfitKvv: KeyValueView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): InvestmentSettingsBinding {
            require(attachToParent) { "widget_investment_settings is a merge layout" }
            inflater.inflate(R.layout.widget_investment_settings, parent)
            return InvestmentSettingsBinding(
                parent,
                parent.findViewById(R.id.stopLossKvv),
                parent.findViewById(R.id.takeProfitKvv),
                parent.findViewById(R.id.distributeProfitKvv),
            )
        }
    }
}
