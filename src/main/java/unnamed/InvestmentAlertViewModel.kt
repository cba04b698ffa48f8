/*
 * Drives the screen that creates or edits a price alert for one investment. doCreate seeds the
 * LiveData fields from the existing alert, or from defaults when there is none. The on* handlers
 * then rewrite the entered threshold, its type and the repeat flag, and onSave sends the alert to
 * the repository and navigates back with the result. After each change the handlers recompute the
 * hint and the save flag from shared state. doCreate must run before any handler, because the hint
 * and save steps force-unwrap the values it sets.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.miralio.investments.R
import kotlin.math.abs
import kotlin.math.roundToInt

class InvestmentAlertViewModel(
        val state: AppState,
        val investment: Investment,
        val alert: InvestmentAlert2?,
        val repository: InvestmentsService,
        private val router: Navigator2
) : BaseViewModel(state.app) {

    companion object {
        // Equity percentage must be greater than -100%
        const val EQUITY_PERCENTAGE_MIN = -99.0
    }

    val equityHintLiveData: MutableLiveData<CharSequence> = DistinctMutableLiveData()

    val alertCanBeSavedLiveData: MutableLiveData<Boolean> = DistinctMutableLiveData()

    val equityTypeLiveData: MutableLiveData<FeeType> = DistinctMutableLiveData()

    /**
     * Equity of the investment, the base for every hint and type conversion; 0 when the investment
     * reports none.
     */
    val currentEquityLiveData: MutableLiveData<Float> = DistinctMutableLiveData()
    val alertRepeatLiveData: MutableLiveData<Boolean> = DistinctMutableLiveData()
    /**
     * Threshold the user entered, read as an absolute amount or a percentage depending on
     * equityTypeLiveData; null means no number could be parsed, which blocks saving.
     */
    val equityValueLiveData: MutableLiveData<Double> = MutableLiveData()

    override fun doCreate() {
        // A new alert starts as an absolute value; an existing one keeps its stored type.
        equityTypeLiveData.value = FeeType.byId(alert?.type ?: FeeType.ABSOLUTE_VALUE.key)
        currentEquityLiveData.value = investment.equity ?: 0f
        alertRepeatLiveData.value = alert?.repeat ?: false
        equityValueLiveData.value = alert?.value
        alertCanBeSavedLiveData.value = false
        updateEquityHint()

        if (alert == null) {
            Analytics.event("add_alert_activated", "investment_id", investment.id)
        } else {
            Analytics.event("edit_alert_activated", "alert_id", alert.id, "investment_id", investment.id)
        }
    }

    private fun logError(error: Throwable, alert: InvestmentAlert2?) {
        // Only an ApiException whose message carries the limit key is logged as a limit event;
        // every other failure becomes a generic error.
        val event = if (error is ApiException && error.message?.contains("investment_alert_limit_exceeded") == true) {
            "alert_limit_reached"
        } else {
            "alert_error"
        }

        if (alert == null) {
            Analytics.event(event, "error_message", error.message, "investment_id", investment.id)
        } else {
            Analytics.event(event, "alert_id", alert.id, "error_message", error.message, "investment_id", investment.id)
        }
    }

    private fun updateCanBeSavedState() {
        // Saving is allowed exactly when a threshold parsed. postValue delivers later than the
        // synchronous value set just before it.
        alertCanBeSavedLiveData.postValue(equityValueLiveData.value != null)
    }

    private fun updateEquityHint() {
        val currentEquity = equityValueLiveData.value
        if (currentEquity != null) {
            val equityType = equityTypeLiveData.value!!
            val investmentEquity = currentEquityLiveData.value!!
            if (equityType == FeeType.PERCENTAGE) {
                // Percentage hint shows the resulting amount: threshold 10 on equity 200 gives 10
                // * 2 + 200 = 220.
                val delta = (currentEquity * (investmentEquity / 100)) + investmentEquity
                equityHintLiveData.postValue(string(R.string.alerts_edit_equity_hint_percentage, FormatHelper.formatAmount(delta)))
            } else {
                // Absolute hint shows the distance from equity as a whole percent: 150 against 200
                // gives |(150 - 200) / 2| = 25%, with the "less" text because 150 < 200.
                equityHintLiveData.postValue(string(
                        if (currentEquity < investmentEquity) R.string.alerts_edit_equity_hint_value else R.string.alerts_edit_equity_hint_value_more,
                        "${kotlin.math.abs(((currentEquity - investmentEquity) / (investmentEquity / 100)).toInt())}%"
                ))
            }
        } else {
            equityHintLiveData.postValue(null)
        }
    }

    fun onChangeEquity(text: CharSequence?) {
        var converted = text?.toString()?.toDoubleOrNull()
        // A percentage below -99 drops the last typed character: "-100" becomes "-10", so the
        // value is -10.
        if (equityTypeLiveData.value == FeeType.PERCENTAGE && converted != null && converted < EQUITY_PERCENTAGE_MIN) {
            /*undo last change if percentage is out of range*/
            converted = text?.dropLast(1)?.toString()?.toDoubleOrNull()
        }
        // Eliminate negative values if text contains a minus
        else if (equityTypeLiveData.value == FeeType.ABSOLUTE_VALUE && text != null && text.contains("-")) {
            // Absolute thresholds cannot be negative: "-50" is stored as 50.
            converted = converted?.let { Math.abs(it) }
        }
        equityValueLiveData.value = converted
        updateCanBeSavedState()
        updateEquityHint()
    }

    fun onChangeEquityType() {
        val currentEquity = currentEquityLiveData.value
        if (currentEquity != null) {
            var currentEquityNew: Int? = null
            val equityValue = equityValueLiveData.value
            // apply returns the enum itself and sets the converted number as a side effect. With
            // equity 200, absolute 250 becomes (50 * 100 / 200) = 25%, and 25% becomes 200 * 125 /
            // 100 = 250. Results are rounded to whole numbers.
            val equityTypeNew = if (equityTypeLiveData.value == FeeType.ABSOLUTE_VALUE) FeeType.PERCENTAGE.apply { currentEquityNew = equityValue?.let { ((it - currentEquity)*100 / currentEquity).roundToInt() } }
            else FeeType.ABSOLUTE_VALUE.apply { currentEquityNew = equityValue?.let { (currentEquity * (100 + it) / 100).roundToInt() } }
            // The entered number is converted to the new type.
            equityTypeLiveData.value = equityTypeNew
            equityValueLiveData.value = currentEquityNew?.toDouble()
            updateCanBeSavedState()
            updateEquityHint()
        }
    }

    fun onRepeat(repeat: Boolean) {
        alertRepeatLiveData.postValue(repeat)
        // The save flag depends only on the threshold, so toggling repeat leaves it unchanged.
        updateCanBeSavedState()
    }

    fun onReverseEquity() {
        val equityValue = equityValueLiveData.value ?: return
        // Flips the sign, whatever the type. Values above 99 are clamped to -99 instead, so a
        // percentage never falls below the minimum: 150 gives -99, 30 gives -30, and -30 gives 30.
        equityValueLiveData.value = if (equityValue > abs(EQUITY_PERCENTAGE_MIN)) EQUITY_PERCENTAGE_MIN else -equityValue
        updateCanBeSavedState()
        updateEquityHint()
    }

    fun onSave() {
        // Assumes doCreate ran and a threshold was entered; otherwise one of these unwraps throws.
        val investmentId = investment.id!!
        val equityType = equityTypeLiveData.value!!
        val repeat = alertRepeatLiveData.value!!
        val equityValue = equityValueLiveData.value!!

        // An existing alert is updated and a missing one is created. Both paths hand the saved
        // alert back under the same result key.
        if (alert != null) {
            repository.updateInvestmentAlert(investmentId, alert.id, equityValue, equityType, repeat)
                    .observeOn(viewScheduler)
                    .doOnError { logError(it, alert) }
                    .doOnSuccess {
                        Analytics.event("edit_alert_completed", "alert_id", it.id, "investment_id", investment.id)
                    }
                    .subscribeBy {
                        router.backWithResult("RESULT_ALERT_EDIT", it)
                    }
        } else {
            repository.setInvestmentAlert(investmentId, equityValue, equityType, repeat)
                    .observeOn(viewScheduler)
                    .doOnSuccess {
                        Analytics.event("alert_created", "alert_id", it.id, "investment_id", investment.id)
                    }
                    .doOnError { logError(it, alert) }
                    .subscribeBy {
                        router.backWithResult("RESULT_ALERT_EDIT", it)
                    }
        }
    }

    fun onSkip() {
        router.back()
    }
}
