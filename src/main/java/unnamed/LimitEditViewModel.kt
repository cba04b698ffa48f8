/*
 * Holds the editing state of one stop-loss or take-profit limit on an investment. The typed value
 * and the value/percentage toggle live in LiveData, and changedLimit rebuilds a Limit copy from
 * them whenever it is read. Every input change reruns updateCanBeSavedState and then
 * updateEquityHint; that order matters because the hint reads the can-be-saved flag. Bounds come
 * from an options request started in doCreate, with fallback bounds used until it delivers. onSave
 * sends a create or update call, patches the session's selected investment and posts the saved
 * flag.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.miralio.investments.R
import java.math.BigDecimal
import kotlin.math.abs
import unnamed.ProtectionLevel.Limit

class LimitEditViewModel(
    val faq: Faq,
    val state: AppState,
    val investment: Investment,
    val limit: Limit,
    val repository: InvestmentsService,
    private val router: Navigator2
) : BaseViewModel(app = state.app) {

    companion object {
        /**
         * Used only to build the fallback AlertOptions in getOptions.
         */
        const val EQUITY_PERCENTAGE_MAX = 99
        const val EQUITY_PERCENTAGE_MIN = 1
    }

    val equityHintLiveData: MutableLiveData<CharSequence> = DistinctMutableLiveData()
    /**
     * Holds the number as typed, without sign; changedLimit applies the stop-loss sign.
     */
    val equityValueLiveData = MutableLiveData<Double>()
    val equityTypeLiveData: MutableLiveData<FeeType> = DistinctMutableLiveData()
    val canBeSavedLiveData: MutableLiveData<Boolean> = DistinctMutableLiveData()
    val investmentLiveData = MutableLiveData<Investment>()
    /**
     * Stays null until the options request delivers; getOptions covers that gap.
     */
    val limitsOptionsLiveData = MutableLiveData<AlertOptions>()
    val limitLiveData = MutableLiveData<Limit>()
    /**
     * Set to true by onSave once the save call succeeds, even when the session investment is not
     * patched.
     */
    val limitSavedLiveData: MutableLiveData<Boolean> = DefaultValueLiveData()

    /**
     * Adds ids, value and current equity only when they are non-null, and always adds direction
     * and type. The default is the limit being edited, while onSave passes the limit returned by
     * the save call.
     */
    private fun logLimit(event: String, limit: Limit = changedLimit) {
        val params = mutableMapOf<String, Any>()
        limit.id?.let { params["alert_id"] = it }
        limit.value?.let { params["value"] = it }
        investment.equity?.let { params["current_equity"] = it }
        investment.id?.let { params["investment_id"] = it }
        params["direction"] = limit.directionCode
        params["type"] = limit.type
        Analytics.event(event, params)
    }

    /**
     * Returns the fetched bounds, or a fallback built from the constants while the options request
     * has not delivered.
     */
    private fun getOptions() =
        limitsOptionsLiveData.value
            ?: AlertOptions(EQUITY_PERCENTAGE_MAX, -1, -EQUITY_PERCENTAGE_MAX, EQUITY_PERCENTAGE_MIN)

    /**
     * A missing value means nothing can be saved. A stop loss must lie within [slMin, slMax], and
     * a take profit only needs to reach tpMin, with no upper bound. For example, with slMin -50
     * and slMax -1, a value of -20 passes and -60 fails.
     */
    private fun updateCanBeSavedState() {
        val options = getOptions()
        val currentLimit = changedLimit
        // The `!!` throws if the investment has no equity.
        val current = investment.equity!!
        val value = currentLimit.getAbsoluteValuePercentage(current)
        var canBeSaved = value != null
        Logger.log(this, "SLTP: updateCanBeSavedState: {} -> {}", value, options)
        if (value != null) {
            canBeSaved = if (currentLimit.isStopLoss) {
                value >= options.slMin && value <= options.slMax
            } else {
                value >= options.tpMin
            }
        }
        canBeSavedLiveData.value = canBeSaved
    }

    /**
     * For valid input, shows the counterpart of what was typed: a percentage gets its amount, and
     * an amount gets its percentage distance from equity. For invalid input, shows the bound that
     * applies.
     */
    private fun updateEquityHint() {
        val options = getOptions()
        val currentLimit = changedLimit
        val equity = investment.equity!!.toFloat()
        val type = currentLimit.equityTarget

        when {
            currentLimit.value != null && canBeSavedLiveData.value == true -> {
                if (type == FeeType.PERCENTAGE) {
                    val value = currentLimit.getAbsoluteValue(equity)!!
                    val target =
                        string(R.string.alerts_edit_equity_hint_percentage, FormatHelper.formatAmount(value))
                    equityHintLiveData.postValue(target)
                } else {
                    val value = abs(currentLimit.getAbsoluteValuePercentage(equity)!!)
                    // The wording depends on whether the target amount is below or above current
                    // equity.
                    val target = if (currentLimit.value!! < equity)
                        string(R.string.alerts_edit_equity_hint_value, "${FormatHelper.formatAmount(value)}%")
                    else
                        string(R.string.alerts_edit_equity_hint_value_more, "${FormatHelper.formatAmount(value)}%")
                    equityHintLiveData.postValue(target)
                }
            }
            else -> {
                val current = currentLimit.getAbsoluteValuePercentage(equity)
                Logger.log(this, "SLTP: check {}", current)
                if (type == FeeType.PERCENTAGE) {
                    when {
                        // Elvis binds tighter than `<`, so a missing percentage compares as 0.0.
                        currentLimit.isStopLoss && current ?: 0.0 < options.slMin ->
                            equityHintLiveData.postValue(string(R.string.sltp_limit_less, "${abs(options.slMin)}%"))
                        currentLimit.isStopLoss && current ?: 0.0 > options.slMax ->
                            equityHintLiveData.postValue(string(R.string.sltp_limit_more, "${abs(options.slMax)}%"))
                        else ->
                            equityHintLiveData.postValue(string(R.string.sltp_limit_more, "${abs(options.tpMin)}%"))
                    }
                } else {
                    // In amount mode the percentage bound becomes dollars as equity / 100 * (bound
                    // + 100). For example, equity 1000 and a bound of -1 give 990.
                    if (currentLimit.isStopLoss && (current == null || current > options.slMin)) {
                        val difference = equity / 100f * (options.slMax + 100)
                        equityHintLiveData.postValue(string(
                            R.string.sltp_limit_less, FormatHelper.formatAmountInUsd(difference.toDouble())
                        ))
                    } else if (currentLimit.isStopLoss) {
                        val difference = equity / 100f * (options.slMin + 100)
                        // Rounds away from zero at two decimals, so the shown minimum is never
                        // below the computed figure.
                        val hexp: Double = BigDecimal.valueOf(difference.toDouble())
                            .setScale(2, BigDecimal.ROUND_UP).toDouble()
                        equityHintLiveData.postValue(string(
                            R.string.sltp_limit_more, FormatHelper.formatAmountInUsd(hexp)
                        ))
                    } else {
                        // With equity 1000 and tpMin 10, this gives 1100.
                        val difference = equity / 100f * (options.tpMin + 100)
                        equityHintLiveData.postValue(string(
                            R.string.sltp_limit_more, FormatHelper.formatAmountInUsd(difference.toDouble())
                        ))
                    }
                }
            }
        }
    }

    override fun doCreate() {
        // Options arrive asynchronously, and when they do both checks rerun against the real
        // bounds.
        subscribeBy(repository.getInvestmentLimitsOptions(investment.id!!)) {
            limitsOptionsLiveData.value = it
            updateCanBeSavedState()
            updateEquityHint()
        }
        // This must be set before updateCanBeSavedState below, because changedLimit dereferences
        // the type with `!!`.
        equityTypeLiveData.value = limit.equityTarget
        // Shows the magnitude only, because stop-loss percentages are stored negative and
        // changedLimit re-negates them.
        equityValueLiveData.value = limit.value?.let { abs(it) }
        investmentLiveData.value = investment
        limitLiveData.value = limit
        updateCanBeSavedState()
        updateEquityHint()
        logLimit(if (limit.isNew) "sltp_add_activated" else "sltp_edit_activated")
    }

    fun onClose() {
        logLimit("sltp_cancel")
        router.back()
    }

    val title: CharSequence
        get() {
            // A new limit gets the plain type title, and an existing one gets the edit template
            // wrapping it.
            val type = string(if (limit.isStopLoss) R.string.sltp_stop_loss_title else R.string.sltp_take_profit_title)
            return if (limit.isNew) type else string(R.string.sltp_title_edit, type)
        }

    val confirmationDescription: CharSequence
        get() {
            // Compares the target dollar value with current equity and with the invested amount to
            // pick one of six templates. valueText is the percentage relative to the amount, and
            // textFormatted the one relative to equity. For example, equity 1200, amount 1000 and
            // target 1100 select less_but_more.
            val changedLimit = changedLimit
            val equity = investment.equity!!
            val amount = investment.amount!!
            val value = changedLimit.getTargetValueInUsd(equity)!!
            val valueText = "${
                FormatHelper.formatAmount(abs(changedLimit.getAbsoluteValuePercentage(amount.toFloat())!!))
            }%"
            val textFormatted = "${
                FormatHelper.formatAmount(abs(changedLimit.getAbsoluteValuePercentage(equity)!!))
            }%"
            val equityFormatted = FormatHelper.formatAmountInUsd(equity.toDouble())
            val amountFormatted = FormatHelper.formatAmountInUsd(amount.toDouble())
            when {
                value > equity && value > amount ->
                    return string(
                        R.string.sltp_confirm_edit_description_more, textFormatted, equityFormatted,
                        valueText, amountFormatted
                    )
                value > equity && value == amount ->
                    return string(
                        R.string.sltp_confirm_edit_description_more_but_equal, textFormatted, equityFormatted,
                        amountFormatted
                    )
                value > equity && value < amount ->
                    return string(
                        R.string.sltp_confirm_edit_description_more_but_less, textFormatted, equityFormatted,
                        valueText, amountFormatted
                    )
                value < equity && value < amount ->
                    return string(
                        R.string.sltp_confirm_edit_description_less, textFormatted, equityFormatted,
                        valueText, amountFormatted
                    )
                value < equity && value == amount ->
                    return string(
                        R.string.sltp_confirm_edit_description_less_but_equal, textFormatted, equityFormatted,
                        amountFormatted
                    )
                value < equity && value > amount ->
                    return string(
                        R.string.sltp_confirm_edit_description_less_but_more, textFormatted, equityFormatted,
                        valueText, amountFormatted
                    )
                else -> {
                    // Reached when the target equals equity; value > equity is then false, so the
                    // less template is returned.
                    return if (value > equity)
                        string(
                            R.string.sltp_confirm_edit_description_more, textFormatted, equityFormatted,
                            valueText, amountFormatted
                        )
                    else
                        string(
                            R.string.sltp_confirm_edit_description_less, textFormatted, equityFormatted,
                            valueText, amountFormatted
                        )
                }
            }
        }

    fun onConfirm() {
        // Only new limits are logged here, while edits are logged through onEdit.
        if (limit.isNew) logLimit("sltp_added")
    }

    fun onEdit() {
        logLimit("sltp_edit")
    }

    fun onSave() {
        val accountId = investment.id!!
        val newLimit = changedLimit
        Logger.log(this, "accountId: {}, limit: {}", accountId, newLimit)
        // Pairs the create or update call with the toast text that matches new versus existing and
        // stop loss versus take profit. The doOnSuccess logging uses the limit returned by the
        // repository.
        val (single, toastTitleRes) = if (newLimit.isNew)
            repository.setInvestmentLimit(accountId, newLimit)
                .doOnSuccess { createdLimit: Limit -> logLimit("sltp_created", createdLimit) } to
                    if (newLimit.isStopLoss)
                        R.string.sltp_stop_loss_toast_added
                    else
                        R.string.sltp_take_profit_toast_added
        else
            repository.updateInvestmentLimit(accountId, newLimit)
                .doOnSuccess { savedLimit: Limit -> logLimit("sltp_edited", savedLimit) } to
                    if (newLimit.isStopLoss)
                        R.string.sltp_stop_loss_toast_updated
                    else
                        R.string.sltp_take_profit_toast_updated
        subscribeBy(single) {
            // When a selected investment with a protection level exists, swaps in the saved sl or
            // tp and reselects it. The toast is shown only in that case.
            val sessionInvestment = SessionStore.getSelectedInvestment()
            if (sessionInvestment != null && sessionInvestment.protectionLevel != null) {
                when {
                    it.isStopLoss -> sessionInvestment.protectionLevel = sessionInvestment.protectionLevel?.copy(
                        sl = it
                    )
                    it.isTakeProfit -> sessionInvestment.protectionLevel = sessionInvestment.protectionLevel?.copy(
                        tp = it
                    )
                }
                SessionStore.selectInvestment(sessionInvestment)
                snackbar(string(toastTitleRes))
            }
            limitSavedLiveData.postValue(true)
        }
    }

    val changedLimit: Limit
        get() {
            // Throws before doCreate has set the type.
            val type = equityTypeLiveData.value!!
            val value = equityValueLiveData.value
            // A stop loss entered as a percentage is kept as a negative value
            val valueFixed: Double? =
                if (value != null) {
                    // Only positive values flip, so 15 becomes -15, while 0 and amounts stay
                    // unchanged.
                    if (limit.isStopLoss && type == FeeType.PERCENTAGE && value > 0)
                        -value
                    else
                        value
                } else {
                    null
                }
            // The copy keeps the original's other fields and replaces only type key and value.
            return limit.copy(type = type.key, value = valueFixed)
        }

    val changedLimitValueInUSD: Double?
        get() = changedLimit.getTargetValueInUsd(investment.equity!!)

    fun onChangeEquity(text: CharSequence?) {
        // Empty or unparseable text becomes null, which blocks saving until a number is entered.
        val equityNumber = text?.toString()?.toDoubleOrNull()
        Logger.log(this, "SLTP: onChangeEquity: {} -> {}", text, equityNumber)
        equityValueLiveData.value = equityNumber
        updateCanBeSavedState()
        updateEquityHint()
    }

    fun onChangeEquityType() {
        val type = equityTypeLiveData.value
        // Any type other than ABSOLUTE_VALUE, including null, switches to ABSOLUTE_VALUE. The
        // typed number is kept and reinterpreted under the new type.
        equityTypeLiveData.value =
            if (type == FeeType.ABSOLUTE_VALUE)
                FeeType.PERCENTAGE
            else
                FeeType.ABSOLUTE_VALUE
        updateCanBeSavedState()
        updateEquityHint()
    }

    /**
     * These three resource ids are chosen only from the original limit's new and stop-loss flags.
     */
    val saveActionTitleRes: Int get() = if (limit.isNew) R.string.button_add else R.string.button_save
    val errorTitleRes: Int get() = if (limit.isStopLoss) R.string.sltp_stop_loss_error_title else R.string.sltp_take_profit_error_title
    val errorMessageRes: Int get() = if (limit.isStopLoss) R.string.sltp_stop_loss_error_message else R.string.sltp_take_profit_error_message
}
