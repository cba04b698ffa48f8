/*
 * Handles the choices on a congratulations screen. The two closing choices mark the app lock state
 * as authorized and go back. The deposit choice opens either the payment frame flow or the payment
 * list, depending on a feature flag.
 */
package unnamed

import com.miralio.investments.R

class CongratsViewModel(
    val state: AppState,
    private val router: Navigator2,
) : BaseViewModel(state.app) {

    fun onGoToAllStrategiesClicked() {
        SessionStore.changeAppLockState(AppLockState.AUTHORIZED)
        router.back()
    }

    fun onMakeDepositClick() {
        val source = PaymentMethod.OperationType.DEPOSIT
        // A missing features object or flag counts as false, so the payment list is the default.
        if (state.features?.featurePaymentFrame?.allowDeposit == true) {
            router.navigateTo(R.id.action_payments_flow, PaymentsFrameModule.buildArgs(source))
        } else {
            router.navigateTo(R.id.action_congrats_to_deposit, PaymentsListModule.bundleArgs(source))
        }
    }

    fun onNotNowClicked() {
        SessionStore.changeAppLockState(AppLockState.AUTHORIZED)
        router.back()
    }
}
