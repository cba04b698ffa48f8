package unnamed

import android.Manifest
import android.app.DownloadManager
import android.content.Intent
import android.view.View
import android.widget.ImageView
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
import com.miralio.investments.presentation.payments.pdfpayment.PdfPaymentFragment
import com.miralio.investments.presentation.payments.properties.PropertiesFragment
import com.miralio.investments.presentation.payments.qrcode.QrCodeFragment
import com.miralio.investments.presentation.payments.refunds.RefundsFragment
import com.miralio.investments.presentation.payments.verification.VerificationFragment
import com.miralio.investments.presentation.payments.webpayment.WebPaymentFragment
import com.miralio.investments.presentation.wallet.transactions.TransactionsFragment
import java.net.URL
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
        /**
         * Only reading the property matters: AppHost.backend is first touched before any test of
         * the class runs.
         */
        @JvmStatic @BeforeClass fun backend() { AppHost.backend }
    }

    @After fun end() = AppHost.endProcess()

    private fun wallet(container: AppContainer): View {
        // The wait needs the list shown with at least one row and the see-all button shown,
        // because the callers click row 0 or btnSeeAll right after it returns.
        val wallet = AppHost.wallet(container).requireView()
        val wallets = wallet.findViewById<RecyclerView>(R.id.rvWallets)
        AppHost.idleUntil { wallets.isShown && wallets.childCount > 0 && wallet.findViewById<View>(R.id.btnSeeAll).isShown }
        return wallet
    }

    @Test
    fun `with the remote config's flag a deposit opens the payments frame with the user's token`() {
        // The frame is turned on for deposits only; url_common carries the {base} placeholder,
        // which the assertion below expects to be replaced by the back end's root URL, followed by
        // "deposit?".
        AppHost.backend.setRemoteConfig("feature_payment_frame", mapOf("allow_deposit" to true, "allow_withdrawal" to false, "url_common" to "{base}_stub/payments-frame/"))
        try {
            val container = AppHost.signIn()
            AppHost.click(wallet(container).findViewById<RecyclerView>(R.id.rvWallets).getChildAt(0), R.id.btnDeposit)
            val web = AppHost.awaitFragment<PaymentsFrameFragment>(container).requireView().findViewById<WebView>(R.id.webView)
            // The web view loads after the fragment appears, so the test waits for any loaded URL
            // before reading it; the URL must also carry the user's token after "#token=".
            AppHost.idleUntil { shadowOf(web).lastLoadedUrl != null }
            val url = shadowOf(web).lastLoadedUrl
            assertTrue(url, url.startsWith(AppHost.backend.rootUrl() + "_stub/payments-frame/deposit?") && url.contains("#token=ey"))
        } finally {
            // The flag is switched off again even when the test fails, so the other tests, which
            // expect the list of methods, do not get the frame.
            AppHost.backend.setRemoteConfig("feature_payment_frame", mapOf("allow_deposit" to false, "allow_withdrawal" to false, "url_common" to "{base}_stub/payments-frame/"))
        }
    }

    @Test
    fun `a new investor is offered a first deposit, which opens the methods of deposit`() {
        // nanoTime makes the e-mail new on every run, since the back end's checkEmail refuses an
        // address that is already registered with NOT_UNIQUE.
        val container = AppHost.register("newcomer-${System.nanoTime()}@example.com")
        AppHost.click(AppHost.awaitFragment<DepositSuggestFragment>(container).requireView(), R.id.btnMakeDeposit)
        val list = AppHost.awaitFragment<PaymentsListFragment>(container).requireView()
        // AppHost.text joins the texts on screen, so a method's row reads its name, a line break
        // and then "Limits: ".
        assertTrue(AppHost.text(list), AppHost.idleUntil { AppHost.text(list).contains("Bank card\nLimits: ") })
    }

    @Test
    fun `the wallet's see all opens the investor's transactions`() {
        val container = AppHost.signIn()
        AppHost.click(wallet(container), R.id.btnSeeAll)
        val list = AppHost.awaitFragment<TransactionsFragment>(container).requireView()
        // The row is matched by its text only, so it passes once any shown transaction mentions
        // the e-wallet; runUntil keeps trying while the list loads.
        val rows = list.findViewById<RecyclerView>(R.id.recyclerView)
        // The latest of the seed's deposits came from the e-wallet.
        assertTrue(AppHost.text(list), AppHost.runUntil { rows.isShown && AppHost.text(rows).contains("E-wallet") })
    }

    /** The wallet's [button] (deposit or withdraw) with the payment frame off: [method]'s row in the list of methods, tapped. */
    private fun method(container: AppContainer, button: Int, method: String) {
        // The wallet's first row holds the deposit and withdraw buttons that callers pass in as
        // button.
        AppHost.click(wallet(container).findViewById<RecyclerView>(R.id.rvWallets).getChildAt(0), button)
        val list = AppHost.awaitFragment<PaymentsListFragment>(container).requireView().findViewById<RecyclerView>(R.id.recycler)
        assertTrue(AppHost.runUntil { list.adapter!!.itemCount > 0 })
        // row() looks only among the children attached to the RecyclerView, which exist only for
        // rows laid out on screen, so a method further down is not found until the list is
        // scrolled.
        fun row() = (0 until list.childCount).map(list::getChildAt).firstOrNull { AppHost.text(it).startsWith("$method\n") }
        var position = 0 // the list scrolls on a row at a time until the method's row shows
        // false.also { ... } makes each miss scroll one position further and still report "not
        // found", and the scroll shows on the next try; the assert fails if runUntil gives up
        // first.
        assertTrue(AppHost.text(list), AppHost.runUntil { row() != null || false.also { list.scrollToPosition(position++) } })
        row()!!.performClick()
    }

    /** [method]'s form: the amount and its one other field ([field], if any) filled in, continued to the confirmation. */
    private fun form(container: AppContainer, button: Int, method: String, amount: String, field: String? = null): View {
        method(container, button, method)
        val form = AppHost.awaitFragment<PropertiesFragment>(container).requireView()
        val fields = form.findViewById<RecyclerView>(R.id.rvPaymentProperty)
        fun inputs() = (0 until fields.childCount).map(fields::getChildAt).filterIsInstance<TextInputLayout>()
        // With a field to fill, the test waits for the field rows to be bound, since the inputs
        // exist only once the schema has loaded.
        if (field != null) AppHost.runUntil { inputs().isNotEmpty() }
        AppHost.runUntil { form.findViewById<TextView>(R.id.tvTransferLimits).text.startsWith("From ") } // the amount is checked once the limits' rate is in
        form.findViewById<TextInputLayout>(R.id.amount).editText!!.setText(amount)
        // The first TextInputLayout among the bound rows is taken as the method's one other field.
        if (field != null) inputs().first().editText!!.setText(field)
        AppHost.click(form, R.id.continueButton)
        return AppHost.awaitFragment<ConfirmationFragment>(container).requireView()
    }

    @Test
    fun `a deposit confirmed again, which the back end refuses, ends the confirmation's request in its error`() {
        val container = AppHost.signIn()
        val confirmation = form(container, R.id.btnDeposit, "E-wallet", "100", "NT-12345")
        // The view model is taken while the confirmation is still the fragment found, because
        // after confirming the details replace it.
        val viewModel = AppHost.awaitFragment<ConfirmationFragment>(container).viewModel
        AppHost.click(confirmation, R.id.btnConfirm)
        AppHost.awaitFragment<DetailsFragment>(container)
        // A second confirm on the same invoice: after the first, the invoice is no longer pending,
        // so the back end's confirmDeposit answers 400 invalid_state, which must end in the error
        // load state.
        viewModel.onConfirmClick()
        assertTrue(AppHost.idleUntil { viewModel.dataLoadingLiveData.value is LoadState2.Error })
    }

    /** A withdrawal's confirmation confirmed with the code sent to the investor ([wrong] tried first); its details. */
    private fun confirmWithCode(container: AppContainer, confirmation: View, wrong: String? = null): View {
        AppHost.click(confirmation, R.id.btnConfirm)
        val verification = AppHost.awaitFragment<VerificationFragment>(container).requireView()
        val code = verification.findViewById<TextInputLayout>(R.id.etCode)
        if (wrong != null) {
            code.editText!!.setText(wrong)
            AppHost.click(verification, R.id.btnVerify)
            // The error text waited for is the one the back end's confirmWithdrawal sends back
            // when the code does not match.
            assertTrue(AppHost.idleUntil { code.error?.contains("Invalid verification code") == true })
            Thread.sleep(1000) // a button takes one tap a second
        }
        // The code must equal the one the back end generated for the invoice exactly, since
        // confirmWithdrawal compares the strings as they are.
        code.editText!!.setText(AppHost.backend.verificationCode(0))
        AppHost.click(verification, R.id.btnVerify)
        return AppHost.awaitFragment<DetailsFragment>(container).requireView()
    }

    @Test
    fun `a withdrawal to an e-wallet is confirmed with the code sent to the investor`() {
        val container = AppHost.signIn()
        val confirmation = form(container, R.id.btnWithdraw, "E-wallet", "50", "NT-12345")
        // 49.50 is 50 less a fee of 0.50; createInvoice takes the fee as usd × withdrawalFee / 100
        // and shows (usd − fee) × rate, which at a USD rate of 1 means a fee of 1 per cent for
        // this method.
        assertTrue(AppHost.text(confirmation), AppHost.text(confirmation).contains("49.50 USD"))
        // A wrong code is refused under the field; the one sent is accepted.
        val details = confirmWithCode(container, confirmation, wrong = "wrong")
        assertTrue(AppHost.text(details), AppHost.shows(details, "Accepted"))
    }

    @Test
    fun `a card deposit is paid on the payment page, which returns to the broker's site`() {
        val container = AppHost.signIn()
        AppHost.click(form(container, R.id.btnDeposit, "Bank card", "120"), R.id.btnConfirm)
        val web = AppHost.awaitFragment<WebPaymentFragment>(container).requireView().findViewById<WebView>(R.id.webView)
        // The payment page's URL comes from confirmDeposit's redirect reply, so the test waits for
        // the web view to load it.
        AppHost.idleUntil { shadowOf(web).lastLoadedUrl != null }
        // The browser's part: it opens the page, which sends it back to the broker's site; the web view's client hears of it.
        val page = URL(shadowOf(web).lastLoadedUrl).readText()
        // The regex takes the address after "url=" up to the next double quote in the page's
        // markup; shouldOverrideUrlLoading must return true, meaning the app's client handles the
        // return itself and moves on to the details.
        assertTrue(page, shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, Regex("url=([^\"]+)").find(page)!!.groupValues[1]))
        val details = AppHost.awaitFragment<DetailsFragment>(container).requireView()
        assertTrue(AppHost.text(details), AppHost.shows(details, "The money is in your wallet"))
    }

    @Test
    fun `a card withdrawal goes back to a card deposit through the refunds`() {
        val container = AppHost.signIn("somchai@example.com", "Somchai1")
        method(container, R.id.btnWithdraw, "Bank card")
        // The back end offers as refund targets only accepted card deposits with money left,
        // labelled card, comma, amount and " USD", and the amount prints as a Java double, hence
        // "400.0 USD".
        val refunds = AppHost.awaitFragment<RefundsFragment>(container).requireView()
        // The deposit that can take the money back is chosen for the investor.
        assertTrue(AppHost.text(refunds), AppHost.shows(refunds, "400.0 USD"))
        AppHost.click(refunds, R.id.btnContinue)
        val confirmation = AppHost.awaitFragment<ConfirmationFragment>(container).requireView()
        // No amount is sent for a refund, so createInvoice takes what is left of the deposit, 400,
        // which the app shows formatted as 400.00.
        assertTrue(AppHost.text(confirmation), AppHost.text(confirmation).contains("400.00 USD"))
        val details = confirmWithCode(container, confirmation)
        assertTrue(AppHost.text(details), AppHost.shows(details, "Accepted"))
    }

    @Test
    fun `a bank transfer's deposit hands its invoice's PDF to the download manager`() {
        val container = AppHost.signIn()
        AppHost.click(form(container, R.id.btnDeposit, "Bank transfer", "500"), R.id.btnConfirm)
        val pdf = AppHost.awaitFragment<PdfPaymentFragment>(container).requireView()
        // The download runs only with storage permission, which the test grants before tapping.
        shadowOf(container.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE) // as the user does when asked
        AppHost.click(pdf, R.id.btnDownloadPdf)
        val downloads = shadowOf(container.application.getSystemService(DownloadManager::class.java))
        // Exactly one request must be enqueued; a second tap or a retry would make the count 2 and
        // fail the wait.
        assertTrue(AppHost.idleUntil { downloads.requestCount == 1 })
        val url = shadowOf(downloads.getRequest(0)).uri.toString()
        // The root URL is escaped so that its dots match literally, and the path must be the
        // invoice's numeric id plus .pdf, the form of address confirmDeposit builds for a PDF
        // reply.
        assertTrue(url, url.matches(Regex(Regex.escape(AppHost.backend.rootUrl()) + "_stub/invoice/\\d+\\.pdf")))
    }

    @Test
    fun `an investor in Thailand pays by the QR code of a Thai bank`() {
        val container = AppHost.signIn("somchai@example.com", "Somchai1")
        // This investor's country is what makes the QR method offered, since groups and method
        // only list methods whose countries include the user's.
        AppHost.click(form(container, R.id.btnDeposit, "Thai bank (QR)", "1000", "Somchai Suksan"), R.id.btnConfirm)
        val qr = AppHost.awaitFragment<QrCodeFragment>(container).requireView()
        // The QR image arrives in the confirm reply as base64 PNG data, so the test waits until
        // the image view holds a drawable.
        assertTrue(AppHost.idleUntil { qr.findViewById<ImageView>(R.id.ivQrCode).drawable != null })
    }

    @Test
    fun `a deposit from an e-wallet is paid at once and credited, and the first opens the survey that the remote config names on it, once`() {
        val container = AppHost.signIn()
        // The seed's remote config names a survey on deposit_completed, to be shown once.
        val surveys = (1..2).map {
            // Each of the two passes makes a full deposit and gives back the activity it started,
            // or null if none was started.
            val confirmation = form(container, R.id.btnDeposit, "E-wallet", "100", "NT-12345")
            assertTrue(AppHost.text(confirmation), AppHost.text(confirmation).contains("100.00 USD"))
            AppHost.click(confirmation, R.id.btnConfirm)
            val details = AppHost.awaitFragment<DetailsFragment>(container).requireView()
            assertTrue(AppHost.text(details), AppHost.shows(details, "The money is in your wallet"))
            // The result of this wait is not checked, so the second pass, which should open
            // nothing, waits until the 3000 limit and then carries on.
            AppHost.idleUntil(3000) { shadowOf(container).peekNextStartedActivity() != null }
            // nextStartedActivity also removes the intent, so the second pass sees only activities
            // started after the first.
            val opened = shadowOf(container).nextStartedActivity
            // The pause keeps the success tap from falling within a second of the last tap, which
            // the button would drop.
            Thread.sleep(1000) // a button takes one tap a second
            AppHost.click(details, R.id.btnSuccess)
            opened
        }
        assertEquals(Intent.ACTION_VIEW, surveys[0]?.action)
        assertTrue(surveys[0].dataString, surveys[0].dataString!!.startsWith("https://www.surveymonkey.com/r/MiralioDeposit?platform=Android"))
        // The survey is shown once only, so the second deposit must start no activity.
        assertNull(surveys[1])
    }
}
