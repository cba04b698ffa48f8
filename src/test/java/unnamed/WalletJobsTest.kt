package unnamed

import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.miralio.investments.App
import com.miralio.investments.AppContainer
import com.miralio.investments.R
import com.miralio.investments.presentation.payments.depositsuggest.DepositSuggestFragment
import com.miralio.investments.presentation.payments.frame.PaymentsFrameFragment
import com.miralio.investments.presentation.payments.paymentslist.PaymentsListFragment
import org.junit.After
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
        assertTrue(AppHost.text(list), AppHost.idleUntil { AppHost.text(list).contains("E-wallet") })
    }
}
