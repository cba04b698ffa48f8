/*
 * Card listing a strategy's terms: the minimum investment in USD, the performance fee, and how far
 * the current trading period has progressed. bindTo observes the strategy and refills every field
 * on each emission. It shows the billing-period block through showTradingPeriod when a trading
 * period exists and hides the block otherwise. The hint button opens SummaryOfTermsHintDialog.
 */
package com.miralio.investments.presentation.strategy.detail.redesign.overview.summary

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.miralio.investments.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import unnamed.AmountFormatter
import unnamed.FaqViewModel
import unnamed.TradingPeriod
import unnamed.ViewLifecycleOwner
import unnamed.gone
import unnamed.setDebounceClickListener
import unnamed.visible

class SummaryOfTermsCard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = SummaryOfTermsCardBinding.inflate(LayoutInflater.from(context), this)

    private val dayFormat = SimpleDateFormat("dd MMM", Locale.getDefault())

    private fun showTradingPeriod(tradingPeriod: TradingPeriod) {
        binding.blockBillingPeriod.visible()
        // Adding one second lets a period ending at 23:59:59 count its last day, because toDays
        // truncates. For example, 29 days, 23:59:59 plus 1 s gives 30 days.
        val allDaysMs = tradingPeriod.end.time - tradingPeriod.start.time + 1000L
        val allDays = TimeUnit.MILLISECONDS.toDays(allDaysMs).toInt()

        val passedDaysMs = Date().time - tradingPeriod.start.time
        // Elapsed days are truncated and capped at the total, so the progress bar cannot pass its
        // maximum after the period ends.
        val passedDays = TimeUnit.MILLISECONDS.toDays(passedDaysMs).toInt().coerceAtMost(allDays)

        binding.billingProgressBar.max = allDays
        binding.billingProgressBar.progress = passedDays

        // For example, 30 total days with 12 passed leaves 18. The floor at zero keeps the
        // displayed count from going negative.
        val remainingDays = (allDays - passedDays).coerceAtLeast(0)


        val daysString =
            "$remainingDays ${resources.getQuantityString(R.plurals.plural_day, remainingDays)} ${resources.getString(
                R.string.strategy_details_trading_period_days_remaining
            )}"
        binding.billingPeriodValue.text = daysString
        binding.billingPeriodStart.text = dayFormat.format(tradingPeriod.start)
        binding.billingPeriodEnd.text = dayFormat.format(tradingPeriod.end)
    }

    fun bindTo(viewModel: FaqViewModel, lifecycleOwner: ViewLifecycleOwner, fragmentManager: FragmentManager) {
        viewModel.strategyLiveData.observe(lifecycleOwner) { strategy ->
            binding.run {
                // A missing minimum investment or commission is shown as 0 instead of leaving the
                // previous text.
                includeMinimumInvestment.statsValue.text = AmountFormatter.formatAmountInUsd(strategy.minInvestment?.toDouble() ?: 0.0, true)
                includePerformanceFee.statsValue.text = context.getString(
                    R.string.strategy_details_commission_value, strategy.commission?.toInt() ?: 0
                )
                strategy.tradingPeriod?.let {
                    showTradingPeriod(it)
                } ?: blockBillingPeriod.gone()
                // The click listener is set again on every emission, so it always uses the
                // fragmentManager passed to this bindTo call.
                summaryHintButton.setDebounceClickListener {
                    SummaryOfTermsHintDialog().show(fragmentManager, "javaClass")
                }
            }
        }
    }
}
