/*
 * Shows an investment's settings card in one of two modes: stop loss plus take profit in USD, or a
 * distributed profit percentage. The init block wires each row's hint and change-value clicks once
 * to the nullable callback properties, which are read at click time, so callers can assign or
 * replace them later. Each bindTo overload switches row visibility to its mode before setting
 * values, and setChangeable toggles the change-value button on all three rows whichever are
 * visible.
 */
package com.miralio.investments.presentation.investment.pim.details.summary

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.miralio.investments.presentation.pim.views.CardWidget
import unnamed.InvestmentSettingsBinding
import java.math.BigDecimal

/**
 * Displays information about current investment settings:
 * - [InvestmentSettingsWidget.bindTo] stop loss and take profit value
 * - [InvestmentSettingsWidget.bindTo] distributed profit value
 *
 * Clicks behaviour can be configured using given listeners.
 *
 * @see bindTo
 */
class InvestmentSettingsWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardWidget(context, attrs, defStyleAttr) {

    /**
     * A null callback makes the matching tap a no-op.
     */
    var onStopLossHintClicked: (() -> Unit)? = null
    var onStopLossChangeClicked: (() -> Unit)? = null
    var onTakeProfitHintClicked: (() -> Unit)? = null
    var onTakeProfitChangeClicked: (() -> Unit)? = null
    var onDistributeProfitHintClicked: (() -> Unit)? = null
    var onDistributeProfitChangeClicked: (() -> Unit)? = null

    /**
     * This must stay above the init block: property initializers and init run in declaration
     * order, so moving it below would leave binding unset when init reads it.
     */
    private val binding = InvestmentSettingsBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        with(binding.stopLossKvv) {
            this.setOnHintClickListener {
                onStopLossHintClicked?.invoke()
            }

            this.setOnChangeValueClickListener {
                onStopLossChangeClicked?.invoke()
            }
        }

        with(binding.takeProfitKvv) {
            this.setOnHintClickListener { onTakeProfitHintClicked?.invoke() }
            this.setOnChangeValueClickListener { onTakeProfitChangeClicked?.invoke() }
        }

        with(binding.distributeProfitKvv) {
            this.setOnHintClickListener { onDistributeProfitHintClicked?.invoke() }
            this.setOnChangeValueClickListener { onDistributeProfitChangeClicked?.invoke() }
        }
    }

    /**
     * Display investment [stopLoss] and [takeProfit] values.
     *
     * Hides distributed profit view.
     */
    fun bindTo(stopLoss: BigDecimal?, takeProfit: BigDecimal?) {
        binding.distributeProfitKvv.isVisible = false
        binding.stopLossKvv.isVisible = true
        binding.takeProfitKvv.isVisible = true

        // A null value is forwarded as null rather than text. BigDecimal.toString can give
        // exponent notation, such as 1E+3 for a value with a negative scale.
        binding.stopLossKvv.setValue(stopLoss?.toString(), "USD")
        binding.takeProfitKvv.setValue(takeProfit?.toString(), "USD")
    }

    /**
     * This also changes hidden rows, so the setting carries over when bindTo switches modes.
     */
    fun setChangeable(isChangeable: Boolean) {
        binding.stopLossKvv.hasChangeValueButton = isChangeable
        binding.takeProfitKvv.hasChangeValueButton = isChangeable
        binding.distributeProfitKvv.hasChangeValueButton = isChangeable
    }

    /**
     * Display investment [distributeProfit] value.
     *
     * Hides stop loss and take profit views.
     */
    fun bindTo(distributeProfit: Int?) {
        binding.distributeProfitKvv.isVisible = true
        binding.stopLossKvv.isVisible = false
        binding.takeProfitKvv.isVisible = false

        // For example, 25 is shown as "25" with the "%" unit, and null is forwarded unchanged.
        binding.distributeProfitKvv.setValue(distributeProfit?.toString(), "%")
    }
}
