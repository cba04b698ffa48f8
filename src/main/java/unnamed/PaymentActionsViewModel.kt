/*
 * Routes deposit and withdraw clicks to one of two destinations. Each click checks a feature flag.
 * When the flag is set, it opens the payments flow with frame arguments. Otherwise it opens a
 * per-operation list destination.
 */
package unnamed

import com.miralio.investments.R

class PaymentActionsViewModel(
    val state: AppState,
    private val router: Navigator2
) : BaseViewModel(state.app) {

    fun onDepositClick() {
        // A null features or featurePaymentFrame counts as false, so the list destination is used.
        if (state.features?.featurePaymentFrame?.allowDeposit == true) {
            router.navigateTo(
                R.id.action_payments_flow,
                PaymentsFrameModule.buildArgs(PaymentMethod.OperationType.DEPOSIT)
            )
        } else {
            router.navigateTo(
                R.id.action_main_to_deposit,
                PaymentsListModule.bundleArgs(PaymentMethod.OperationType.DEPOSIT)
            )
        }
    }

    fun onWithdrawClick() {
        // Same rule as deposit, but keyed on allowWithdrawal and the withdrawal action.
        if (state.features?.featurePaymentFrame?.allowWithdrawal == true) {
            router.navigateTo(
                R.id.action_payments_flow,
                PaymentsFrameModule.buildArgs(PaymentMethod.OperationType.WITHDRAWAL)
            )
        } else {
            router.navigateTo(
                R.id.action_main_to_withdrawal,
                PaymentsListModule.bundleArgs(PaymentMethod.OperationType.WITHDRAWAL)
            )
        }
    }
}
