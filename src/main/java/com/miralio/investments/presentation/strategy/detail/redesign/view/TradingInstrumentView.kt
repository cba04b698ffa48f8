/*
 * Fills one instrument row: tints the colour indicator, shows the instrument symbol and shows its
 * proportion through string resources.
 */
package com.miralio.investments.presentation.strategy.detail.redesign.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.miralio.investments.R
import unnamed.StrategyInstruments
import unnamed.TradingInstrumentBinding
import unnamed.tintByColor

class TradingInstrumentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = TradingInstrumentBinding.inflate(LayoutInflater.from(context), this)

    fun bindTo(symbol: StrategyInstruments.InstrumentSymbol, color: Int) {
        with(binding) {
            indicatorView.tintByColor(color)
            symbolTitle.text = symbol.symbol
            // A proportion of 0 shows a separate "less than one" string. Any other value is
            // formatted into the value string resource.
            symbolProportion.text = if (symbol.proportion == 0) {
                context.getString(R.string.strategy_detail_instruments_less_then_one)
            } else {
                context.getString(R.string.strategy_details_commission_value, symbol.proportion)
            }
        }
    }
}
