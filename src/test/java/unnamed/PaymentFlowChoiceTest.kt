/*
 * Checks which screen the deposit and withdrawal actions open, depending on the payment-frame
 * flags that Gson parses into the app state's features. Each test builds a fresh
 * `PaymentActionsViewModel` through `paymentActions` and clicks deposit, then withdraw. A
 * recording navigator stores each forward navigation as a destination id and its argument bundle
 * in `routes`, in call order. The assertions therefore read `routes` by click order: index 0 is
 * the deposit and index 1 is the withdrawal.
 */
package unnamed

import android.app.Application
import android.os.Bundle
import com.google.gson.Gson
import com.miralio.investments.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The remote config's payment-frame flags choose the web frame or the native list of methods. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentFlowChoiceTest {

    /**
     * JUnit makes a new instance of the class for each test method, so each test starts with an
     * empty list.
     */
    private val routes = mutableListOf<Pair<Int, Bundle?>>()

    private val router = object : Navigator2 {
        override fun back() = Unit
        override fun backOrNavigateTo(destinationId: Int, args: Bundle?) = Unit
        override fun backTo(destinationId: Int, inclusive: Boolean) = Unit
        override fun navigateTo(destinationId: Int, args: Bundle?, screenName: String?, screenArgs: Map<String, Any>?) {
            // Only forward navigation is recorded. Back, result and listener calls do nothing, so
            // they cannot shift the indexes the tests read.
            routes += destinationId to args
        }
        override fun setResultListener(resultTag: String, listener: NavigationResultListener) = Unit
        override fun backWithResult(resultTag: String, result: Any?, destinationId: Int?, inclusive: Boolean) = Unit
        override fun removeResultListener(resultTag: String) = Unit
    }

    /** The features as the remote config gives them, with only the payment frame's entry set. */
    private fun paymentActions(allowDeposit: Boolean, allowWithdrawal: Boolean): PaymentActionsViewModel {
        val state = AppState(RuntimeEnvironment.getApplication())
        // Gson fills `Features` from the JSON by reflection, so only the payment frame's entry is
        // set here.
        state.features = Gson().fromJson(
            """{"featurePaymentFrame": {"allow_deposit": $allowDeposit, "allow_withdrawal": $allowWithdrawal, "url_common": "frame/"}}""",
            Features::class.java
        )
        // The view model gets both the state holding the flags and the recording router, so its
        // choice of route is observable.
        return PaymentActionsViewModel(state, router)
    }

    @Test
    fun `an allowed operation opens the payments frame, another the list of methods`() {
        paymentActions(allowDeposit = true, allowWithdrawal = false).run {
            onDepositClick()
            onWithdrawClick()
        }
        // Deposit is allowed, so its click must go to the frame route. The operation type travels
        // in the bundle under the frame module's key.
        assertEquals(R.id.action_payments_flow, routes[0].first)
        assertEquals(PaymentMethod.OperationType.DEPOSIT, routes[0].second!!.getSerializable(PaymentsFrameModule.ARG_PAYMENT_TYPE))
        // Withdrawal is not allowed, so it falls back to the list route. That route carries the
        // type under the list module's own key, not the frame's.
        assertEquals(R.id.action_main_to_withdrawal, routes[1].first)
        assertEquals(
            PaymentMethod.OperationType.WITHDRAWAL,
            routes[1].second!!.getSerializable(PaymentsListModule.ARGUMENT_OPERATION_TYPE)
        )
    }

    @Test
    fun `without the flags both operations use the list of methods`() {
        paymentActions(allowDeposit = false, allowWithdrawal = false).run {
            onDepositClick()
            onWithdrawClick()
        }
        // With both flags false, each click opens its own list destination, in the same order as
        // the clicks.
        assertEquals(listOf(R.id.action_main_to_deposit, R.id.action_main_to_withdrawal), routes.map { it.first })
    }
}
