/*
 * Handles the deposit-suggestion screen's three actions. Both dismiss actions mark the app lock as
 * authorized and go back, while the deposit action picks a payment destination from the feature
 * flags.
 */
package unnamed

import android.os.Bundle
import com.miralio.investments.R

class DepositSuggestViewModel(
    val state: AppState,
    private val router: Navigator2
) : BaseViewModel(state.app) {

    fun onNotNowClicked() {
        SessionStore.changeAppLockState(AppLockState.AUTHORIZED)
        router.back()
    }

    fun onGoToAllStrategiesClicked() {
        SessionStore.changeAppLockState(AppLockState.AUTHORIZED)
        router.back()
    }

    fun onMakeDepositClick() {
        val operationDeposit = PaymentMethod.OperationType.DEPOSIT
        val featurePaymentFrame = state.features?.featurePaymentFrame

        // Only an explicit true opens the payment-frame flow; null features, a null frame or false
        // fall back to the payment-method list.
        if (featurePaymentFrame?.allowDeposit == true) {
            val args = PaymentsFrameModule.buildArgs(operationDeposit)
            router.navigateTo(
                R.id.action_payments_flow,
                args
            )
        } else {
            val args: Bundle = PaymentsListModule.bundleArgs(operationDeposit)
            router.navigateTo(
                R.id.action_deposit_suggest_to_deposit,
                args
            )
        }
    }
}
