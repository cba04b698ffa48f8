/*
 * A card view holding a USD amount input that passes each edit and button tap to callbacks the
 * caller assigns. The owner sets the lambdas, then calls bindTo with a display state. bindTo sets
 * whether the input is enabled, its colours and bottom hint, an optional fixed amount, and which
 * top-up or transfer controls show. collapse and expand switch between a compact 20sp form with no
 * vertical padding and a padded, centred 36sp form. Each measure pass raises the currency suffix
 * height to the tallest input height measured so far.
 */
package com.miralio.investments.presentation.investment.create

import android.content.Context
import android.content.res.ColorStateList
import android.text.InputFilter
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.miralio.investments.R
import com.google.android.material.card.MaterialCardView
import kotlin.math.max
import unnamed.AmountFormatter
import unnamed.DecimalInputFilter
import unnamed.InvestmentAmountBinding
import unnamed.InvestmentDisplayState
import unnamed.getColorAttr
import unnamed.hideKeyboard
import unnamed.onInput
import unnamed.setDebounceClickListener
import unnamed.showKeyboard

class InvestmentAmountWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : MaterialCardView(context, attrs) {

    /**
     * Each callback is optional; while one is null its event is dropped.
     */
    var onInputAction: ((String) -> Unit)? = null
    /**
     * bindTo reads this each time it runs. If it is null, both topUpLink and transferDepositGroup
     * end up hidden, because null equals neither false nor true.
     */
    var isTransferFeatureEnabled: (() -> Boolean)? = null
    var transferClickListener: ((View) -> Unit)? = null
    var topUpLinkClickListener: ((View) -> Unit)? = null
    var expandClickListener: ((View) -> Unit)? = null

    private val contentPadding =
        resources.getDimensionPixelSize(R.dimen.card_widget_content_padding)

    /**
     * This only grows, so after an expanded 36sp layout the suffix keeps that taller height even
     * when collapsed to 20sp.
     */
    private var maxInputAmountEditTextHeight: Int = 0
    private val binding = InvestmentAmountBinding.inflate(LayoutInflater.from(context), this, true)
    private val isRtl = resources.getBoolean(R.bool.is_rtl)

    init {
        // Hair space between the amount and the currency suffix
        binding.tilInvestmentAmount.suffixText = "\u200a" + resources.getString(R.string.usd)
        binding.tilInvestmentAmount.suffixTextView.gravity = Gravity.CENTER

        // Assigning a new array replaces any filters the input already had.
        binding.inputAmount.filters =
            arrayOf<InputFilter>(
                DecimalInputFilter(7, 2),
            )
        binding.inputAmount.onInput {
            onInputAction?.invoke(it)
        }

        // post defers the cursor move to a later message-queue pass, after the focus change has
        // been handled.
        binding.inputAmount.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                post {
                    moveCursorToEnd()
                }
            }
        }

        binding.tilInvestmentAmount.setDebounceClickListener {
            binding.inputAmount.showKeyboard()
        }

        binding.expandBtn.setDebounceClickListener {
            expandClickListener?.invoke(it)
        }

        binding.topUpLink.setDebounceClickListener {
            topUpLinkClickListener?.invoke(it)
        }

        // Deposit and the top-up link both report to topUpLinkClickListener.
        binding.deposit.setDebounceClickListener {
            topUpLinkClickListener?.invoke(it)
        }

        binding.transfer.setDebounceClickListener {
            transferClickListener?.invoke(it)
        }

        // clickArea is visible only while collapsed, so tapping anywhere on the compact card acts
        // like expandBtn.
        binding.clickArea.setDebounceClickListener {
            expandClickListener?.invoke(it)
        }
    }

    private fun moveCursorToEnd() {
        binding.inputAmount.setSelection(binding.inputAmount.length())
    }

    private fun invalidateSuffixSize() {
        maxInputAmountEditTextHeight =
            max(maxInputAmountEditTextHeight, binding.inputAmount.measuredHeightAndState)
        binding.tilInvestmentAmount.suffixTextView.setHeight(maxInputAmountEditTextHeight)
    }

    /**
     * Call this again whenever the state changes; every branch sets the values it touches, so
     * stale state from the previous call is overwritten.
     */
    fun bindTo(investmentDisplayState: InvestmentDisplayState) {
        binding.tilInvestmentAmount.isEnabled = investmentDisplayState.isAmountInputActive
        if (investmentDisplayState.isAmountHintActive) {
            binding.tilInvestmentAmount.setSuffixTextColor(
                ColorStateList.valueOf(getColorAttr(R.attr.textColorPrimary)),
            )
            binding.inputAmount.setTextColor(getColorAttr(R.attr.textColorPrimary))
            binding.inputAmount.hint = "0"
        } else {
            binding.tilInvestmentAmount.setSuffixTextColor(
                ColorStateList.valueOf(getColorAttr(R.attr.colorClay)),
            )
            binding.inputAmount.setTextColor(getColorAttr(R.attr.colorClay))
            binding.inputAmount.hint = ""
        }
        // The colour precedence is error, then the active colour, then the default hint colour. So
        // an error hint is shown in the error colour even when isAmountHintActive is true.
        binding.amountBottomHint.text = investmentDisplayState.inputHint.text
        binding.amountBottomHint.setTextColor(
            getColorAttr(
                when {
                    investmentDisplayState.inputHint.isError -> R.attr.colorError
                    investmentDisplayState.isAmountHintActive -> R.attr.colorClay
                    else -> R.attr.hintTextColor
                },
            ),
        )
        // A non-null fixedAmount replaces whatever the user typed. Otherwise the keyboard opens
        // only when input is enabled and the field is unfocused, so a repeat bind while typing
        // does not reopen it.
        investmentDisplayState.fixedAmount?.let {
            binding.inputAmount.setText(AmountFormatter.formatAmount(it), TextView.BufferType.EDITABLE)
        } ?: run {
            if (binding.inputAmount.isFocused.not() && investmentDisplayState.isAmountInputActive) {
                binding.inputAmount.showKeyboard()
            }
        }
        if (investmentDisplayState.isTopUpLinkVisible) {
            // The feature flag picks exactly one of the two controls. For example, enabled shows
            // transferDepositGroup and hides topUpLink.
            binding.topUpLink.isVisible = isTransferFeatureEnabled?.invoke() == false
            binding.transferDepositGroup.isVisible = isTransferFeatureEnabled?.invoke() == true
        } else {
            binding.topUpLink.isVisible = false
            binding.transferDepositGroup.isVisible = false
        }
    }

    fun collapse() {
        with(binding) {
            // The keyboard is dismissed before the input shrinks so it does not stay open over the
            // compact card.
            inputAmount.hideKeyboard(true)
            inputAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            tilInvestmentAmount.suffixTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            tilInvestmentAmount.gravity =
                if (isRtl) Gravity.END or Gravity.CENTER_VERTICAL else Gravity.START or Gravity.CENTER_VERTICAL
            investTitle.isVisible = false
            amountBottomHint.isVisible = false
            expandBtn.isVisible = true
            clickArea.isVisible = true
            // Vertical padding is zero while collapsed; expand restores it on all four sides.
            setContentPadding(contentPadding, 0, contentPadding, 0)
        }
    }

    fun expand() {
        with(binding) {
            inputAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36f)
            tilInvestmentAmount.suffixTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36f)
            tilInvestmentAmount.gravity = Gravity.CENTER
            investTitle.isVisible = true
            amountBottomHint.isVisible = true
            expandBtn.isVisible = false
            clickArea.isVisible = false
            setContentPadding(
                contentPadding,
                contentPadding,
                contentPadding,
                contentPadding,
            )
        }
    }

    fun getInputAmount(): String {
        // A null editable yields an empty string, so callers never receive null.
        return binding.inputAmount.text?.toString() ?: ""
    }

    fun hideKeyboard() {
        binding.inputAmount.hideKeyboard(true)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // This runs after super so that measuredHeightAndState reflects this pass.
        invalidateSuffixSize()
    }
}
