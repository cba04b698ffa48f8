/*
 * Shows a card of trading instruments driven by tradingInstrumentsStateLiveData. bindTo wires the
 * retry and hint buttons, requests symbols, then observes the state. Each emission shows one of
 * three view groups (skeleton, error, content) through updateState. In the content case,
 * showTradingInstruments rebuilds one row per instrument plus a segmented bar, and a row and its
 * bar segment share the color getSegmentColor picks for the same index. The whole card is hidden
 * when a load finishes with an empty symbol list.
 */
package com.miralio.investments.presentation.strategy.detail.redesign.overview.instruments

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.miralio.investments.R
import com.miralio.investments.presentation.common.hithelper.BottomSheetHintDialog
import com.miralio.investments.presentation.strategy.detail.redesign.view.TradingInstrumentView
import unnamed.ThemeColors
import unnamed.FaqViewModel
import unnamed.ProgressSegment
import unnamed.StrategyInstruments
import unnamed.TradingInstrumentsCardBinding
import unnamed.ViewLifecycleOwner
import unnamed.setDebounceClickListener

class TradingInstrumentsCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = TradingInstrumentsCardBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Palette indexed by instrument position; positions past the fifth reuse the final entry.
     */
    private val availableColors = listOf(
        R.attr.color_dataviz_a_a,
        R.attr.color_dataviz_a_b,
        R.attr.color_dataviz_a_c,
        R.attr.color_dataviz_a_d,
        R.attr.color_dataviz_a_e
    )

    /**
     * Example: index 2 resolves color_dataviz_a_c, while index 7 falls outside indices 0..4 and
     * resolves color_dataviz_a_e.
     */
    private fun getSegmentColor(index: Int): Int {
        return ThemeColors.getColor(
            context,
            if (index in availableColors.indices) {
                availableColors[index]
            } else {
                availableColors.last()
            }
        )
    }

    fun bindTo(viewModel: FaqViewModel, lifecycleOwner: ViewLifecycleOwner, fragmentManager: FragmentManager) {
        // Retry calls the same load as the initial request below, so the observer handles its
        // result the same way.
        binding.tryAgainButton.setDebounceClickListener { viewModel.loadSymbols() }
        binding.instrumentsHintButton.setDebounceClickListener {
            BottomSheetHintDialog.show(
                fragmentManager,
                context.getString(R.string.fund_details_statistics_instruments_title),
                context.getString(R.string.strategy_details_trading_instruments_hint_description),
                context.getString(R.string.fund_details_statistics_return_frequency_hour_hint)
            )
        }
        viewModel.loadSymbols()
        // Visibility is set back to true on every emission, so a card hidden for an empty list
        // reappears if a later state is loading, an error or non-empty.
        viewModel.tradingInstrumentsStateLiveData.observe(lifecycleOwner) { state ->
            binding.root.isVisible = true
            if (state.isLoading) {
                updateState(showLoading = true, showError = false, showContent = false)
            } else if (state.isError) {
                updateState(showLoading = false, showError = true, showContent = false)
            } else {
                // When symbols is null outside the loading and error cases, neither branch runs
                // and whichever group was shown before stays as it was.
                if (state.symbols != null && state.symbols.items.isEmpty()) {
                    binding.root.isVisible = false
                } else if (state.symbols != null) {
                    updateState(showLoading = false, showError = false, showContent = true)
                    showTradingInstruments(state.symbols)
                }
            }
        }

    }

    private fun showTradingInstruments(symbols: StrategyInstruments) {
        // Cleared first because the observer can run again after a retry, which would otherwise
        // append duplicate rows.
        binding.instrumentsContainer.removeAllViews()
        val segments = mutableListOf<ProgressSegment>()
        symbols.items.forEachIndexed { index, symbol ->
            val item = TradingInstrumentView(context)
            item.bindTo(symbol, getSegmentColor(index))
            binding.instrumentsContainer.addView(item)
            // A zero proportion is drawn with weight 1 so the instrument still gets a visible
            // slice; e.g. proportions 3, 0, 1 give segments 3, 1, 1.
            val proportion = if (symbol.proportion != 0) symbol.proportion else 1
            segments.add(ProgressSegment(proportion, getSegmentColor(index)))
        }
        binding.segmentsView.setSegments(segments)
    }

    /**
     * Each call from bindTo passes exactly one true flag, so only one group is visible at a time.
     */
    private fun updateState(showLoading: Boolean, showError: Boolean, showContent: Boolean) {
        binding.skeletonGroup.isVisible = showLoading
        binding.errorGroup.isVisible = showError
        binding.contentGroup.isVisible = showContent
    }
}
