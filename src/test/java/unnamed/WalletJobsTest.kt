package unnamed

import android.content.Intent
import android.view.View
import android.widget.TextView
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.miralio.investments.App
import com.miralio.investments.AppContainer
import com.miralio.investments.R
import com.miralio.investments.presentation.payments.confirmation.ConfirmationFragment
import com.miralio.investments.presentation.payments.depositsuggest.DepositSuggestFragment
import com.miralio.investments.presentation.payments.details.DetailsFragment
import com.miralio.investments.presentation.payments.frame.PaymentsFrameFragment
import com.miralio.investments.presentation.payments.paymentslist.PaymentsListFragment
import com.miralio.investments.presentation.payments.properties.PropertiesFragment
import com.miralio.investments.presentation.payments.verification.VerificationFragment
import com.miralio.investments.presentation.wallet.transactions.TransactionsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Wallet, transactions, deposits and withdrawals, from the start against the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class WalletJobsTest {

    companion object {
        @JvmStatic @BeforeClass fun backend() { AppHost.backend }
    }

    @After fun end() = AppHost.endProcess()

    private fun wallet(container: AppContainer): View {
        val wallet = AppHost.wallet(container).requireView()
        val wallets = wallet.findViewById<RecyclerView>(R.id.rvWallets)
        AppHost.idleUntil { wallets.isShown && wallets.childCount > 0 && wallet.findViewById<View>(R.id.btnSeeAll).isShown }
        return wallet
    }

    @Test
    fun `with the remote config's flag a deposit opens the payments frame with the user's token`() {
        AppHost.backend.setRemoteConfig("feature_payment_frame", mapOf("allow_deposit" to true, "allow_withdrawal" to false, "url_common" to "{base}_stub/payments-frame/"))
        try {
            val container = AppHost.signIn()
            AppHost.click(wallet(container).findViewById<RecyclerView>(R.id.rvWallets).getChildAt(0), R.id.btnDeposit)
            val web = AppHost.awaitFragment<PaymentsFrameFragment>(container).requireView().findViewById<WebView>(R.id.webView)
            AppHost.idleUntil { shadowOf(web).lastLoadedUrl != null }
            val url = shadowOf(web).lastLoadedUrl
            assertTrue(url, url.startsWith(AppHost.backend.rootUrl() + "_stub/payments-frame/deposit?") && url.contains("#token=ey"))
        } finally {
            AppHost.backend.setRemoteConfig("feature_payment_frame", mapOf("allow_deposit" to false, "allow_withdrawal" to false, "url_common" to "{base}_stub/payments-frame/"))
        }
    }

    @Test
    fun `a new investor is offered a first deposit, which opens the methods of deposit`() {
        val container = AppHost.register("newcomer-${System.nanoTime()}@example.com")
        AppHost.click(AppHost.awaitFragment<DepositSuggestFragment>(container).requireView(), R.id.btnMakeDeposit)
        val list = AppHost.awaitFragment<PaymentsListFragment>(container).requireView()
        assertTrue(AppHost.text(list), AppHost.idleUntil { AppHost.text(list).contains("Bank card\nLimits: ") })
    }

    @Test
    fun `the wallet's see all opens the investor's transactions`() {
        val container = AppHost.signIn()
        AppHost.click(wallet(container), R.id.btnSeeAll)
        val list = AppHost.awaitFragment<TransactionsFragment>(container).requireView()
        val rows = list.findViewById<RecyclerView>(R.id.recyclerView)
        // The latest of the seed's deposits came from the e-wallet.
        assertTrue(AppHost.text(list), AppHost.runUntil { rows.isShown && AppHost.text(rows).contains("E-wallet") })
    }

    /** The wallet's [button] (deposit or withdraw) with the payment frame off: the e-wallet's form filled in, continued. */
    private fun eWallet(container: AppContainer, button: Int, amount: String): View {
        AppHost.click(wallet(container).findViewById<RecyclerView>(R.id.rvWallets).getChildAt(0), button)
        val list = AppHost.awaitFragment<PaymentsListFragment>(container).requireView().findViewById<RecyclerView>(R.id.recycler)
        assertTrue(AppHost.runUntil { AppHost.text(list).contains("E-wallets") })
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        AppHost.runUntil { AppHost.text(list).contains("E-wallet\n") }
        (0 until list.childCount).map(list::getChildAt).first { AppHost.text(it).startsWith("E-wallet\n") }.performClick()
        val form = AppHost.awaitFragment<PropertiesFragment>(container).requireView()
        val fields = form.findViewById<RecyclerView>(R.id.rvPaymentProperty)
        AppHost.runUntil { (0 until fields.childCount).any { fields.getChildAt(it) is TextInputLayout } }
        AppHost.runUntil { form.findViewById<TextView>(R.id.tvTransferLimits).text.startsWith("From ") } // the amount is checked once the limits' rate is in
        form.findViewById<TextInputLayout>(R.id.amount).editText!!.setText(amount)
        (0 until fields.childCount).map(fields::getChildAt).filterIsInstance<TextInputLayout>().first().editText!!.setText("NT-12345")
        AppHost.click(form, R.id.continueButton)
        return AppHost.awaitFragment<ConfirmationFragment>(container).requireView()
    }

    @Test
    fun `a deposit from an e-wallet is paid at once and credited to the wallet`() {
        val container = AppHost.signIn()
        val confirmation = eWallet(container, R.id.btnDeposit, "100")
        assertTrue(AppHost.text(confirmation), AppHost.text(confirmation).contains("100.00 USD"))
        AppHost.click(confirmation, R.id.btnConfirm)
        val details = AppHost.awaitFragment<DetailsFragment>(container).requireView()
        assertTrue(AppHost.text(details), AppHost.shows(details, "The money is in your wallet"))
    }

    @Test
    fun `a withdrawal to an e-wallet is confirmed with the code sent to the investor`() {
        val container = AppHost.signIn()
        val confirmation = eWallet(container, R.id.btnWithdraw, "50")
        assertTrue(AppHost.text(confirmation), AppHost.text(confirmation).contains("49.50 USD"))
        AppHost.click(confirmation, R.id.btnConfirm)
        val verification = AppHost.awaitFragment<VerificationFragment>(container).requireView()
        val code = verification.findViewById<TextInputLayout>(R.id.etCode)
        // A wrong code is refused under the field; the one sent is accepted.
        code.editText!!.setText("wrong")
        AppHost.click(verification, R.id.btnVerify)
        assertTrue(AppHost.idleUntil { code.error?.contains("Invalid verification code") == true })
        code.editText!!.setText(AppHost.backend.verificationCode(0))
        Thread.sleep(1000) // a button takes one tap a second
        AppHost.click(verification, R.id.btnVerify)
        val details = AppHost.awaitFragment<DetailsFragment>(container).requireView()
        assertTrue(AppHost.text(details), AppHost.shows(details, "Accepted"))
    }

    @Test
    fun `a deposit's completion opens the survey that the remote config names on it, once`() {
        val container = AppHost.signIn()
        // The seed's remote config names a survey on deposit_completed, to be shown once.
        val surveys = (1..2).map {
            AppHost.click(eWallet(container, R.id.btnDeposit, "100"), R.id.btnConfirm)
            val details = AppHost.awaitFragment<DetailsFragment>(container).requireView()
            assertTrue(AppHost.text(details), AppHost.shows(details, "The money is in your wallet"))
            AppHost.idleUntil(3000) { shadowOf(container).peekNextStartedActivity() != null }
            val opened = shadowOf(container).nextStartedActivity
            Thread.sleep(1000) // a button takes one tap a second
            AppHost.click(details, R.id.btnSuccess)
            opened
        }
        assertEquals(Intent.ACTION_VIEW, surveys[0]?.action)
        assertTrue(surveys[0].dataString, surveys[0].dataString!!.startsWith("https://www.surveymonkey.com/r/MiralioDeposit?platform=Android"))
        assertNull(surveys[1])
    }
}
