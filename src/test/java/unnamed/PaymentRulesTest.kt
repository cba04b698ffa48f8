/*
 * Runs the payments repository against a back end that is started fresh for each test. `setUp`
 * starts the back end and publishes its root URL in the `backend.url` property. It then signs in
 * through the legacy auth repository and stores the access token where the shared interceptor
 * reads it. Finally it builds the payment repository over an API that sends that token. `tearDown`
 * clears the property and stops the back end, so no test sees another's invoices. The tests cover
 * a refused amount, exchange rates, the local limit check, a deposit reaching transaction history,
 * and confirming a withdrawal by code.
 */
package unnamed

import android.app.Application
import org.robolectric.RuntimeEnvironment
import backend.Backend
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The rules deposits and withdrawals rest on, through the payments repository and the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentRulesTest {

    private lateinit var backend: Backend
    private lateinit var api: InvestmentApi
    private lateinit var payments: PaymentRepositoryImpl
    /**
     * Holds the token between login and every later request. The interceptor reads it on each call
     * rather than copying it once.
     */
    private val authUser = AuthUser()

    @Before
    fun setUp() {
        backend = Backend.start()
        // The property holds this test's back-end URL until `tearDown` clears it.
        System.setProperty("backend.url", backend.rootUrl())
        // Both APIs share this interceptor. Because it reads `authUser.jwtToken` lazily, the token
        // set after login applies to every later request. A refresh simply hands back the same
        // token.
        val token = object : TokenAuthInterceptor() {
            override fun getToken(): String? = authUser.jwtToken
            override fun getRefreshToken(expiredToken: String): String? = authUser.jwtToken
        }
        api = ApiServiceBuilder().withInterceptor(token).build(InvestmentApi::class.java, BackendUrls.api, "debug")
        // `blockingGet` waits for the login before any payment call is made. The access token is
        // then stored for the interceptor.
        authUser.jwtToken = LegacyAuthRepository(api, { AfcHeaders() }, { AppsFlyerInfo("test-device", "test-app") })
            .login("investor@example.com", "Investor1").blockingGet().token.accessToken
        payments = PaymentRepositoryImpl(
            ApiServiceBuilder().withInterceptor(token).build(PaymentApi::class.java, BackendUrls.payments, "debug"),
            PaymentMethods(RuntimeEnvironment.getApplication()),
            RemoteConfigRepository(Gson(), 0, BackendRemoteConfig().remoteConfig())
        )
    }

    @After
    fun tearDown() {
        System.clearProperty("backend.url")
        backend.stop()
    }

    /** E-wallet (method 2): deposits of 10 to 50,000 USD, confirmed at once. */
    private fun eWalletDeposit(amount: String) = PaymentInvoice.AnalyticsEvent(
        2, LegalEntityType.VC.entityCode, 0, mapOf("amount" to amount, "currency" to "USD", "wallet_id" to "W-1001")
    )

    @Test
    fun `a deposit above the method's maximum is refused`() {
        // `test().await()` waits until the Single ends. `errors().single()` demands exactly one
        // error, so an accepted invoice fails the test.
        val error = payments.createDepositInvoice(eWalletDeposit("60000")).test().await().errors().single()
        assertTrue(error is FieldErrorsException)
        // The refusal must name the field at fault, the amount, not just fail.
        assertTrue((error as FieldErrorsException).errors.containsKey("amount"))
    }

    @Test
    fun `an amount is converted at the back end's rate`() {
        val rate = payments.getExchangeRate("USD", "EUR").blockingGet()
        assertEquals("EUR", rate.to)
        // The converted rate must match the back end's 0.92 within 1e-6.
        assertEquals(0.92, rate.rate, 1e-6)
        // Converting a currency to itself must give exactly 1.0, so the tolerance is zero.
        assertEquals(1.0, payments.getExchangeRate("EUR", "EUR").blockingGet().rate, 0.0)
    }

    @Test
    fun `a deposit at the method's maximum of 0,29 is within its limits`() {
        // The minimum is 0.1 USD and the maximum 0.29 USD. The remaining arguments are left empty,
        // zero or null because the limit check below is all that is exercised.
        val limits = PaymentMethod.PaymentOperation(
            PaymentMethod.PaymentOperation.Limit(0.1, "USD"), PaymentMethod.PaymentOperation.Limit(0.29, "USD"), "", "", 0L, null
        )
        val method = PaymentMethod(2, "E-wallet", "", PaymentType.E_MONEY, "emoney", true, limits, null, false, 0, operationType = PaymentMethod.OperationType.DEPOSIT)
        // At a rate of 1.0, the amount 0.29 equals the maximum exactly, so the check passes only
        // if the upper bound counts as within.
        assertTrue(PaymentMethodFormatter.isWithinLimitsInCurrency(method, CurrencyRate("USD", "USD", 1.0), 0.29))
    }

    @Test
    fun `a confirmed deposit becomes a deposit transaction of the wallet`() {
        // `data!!` fails the test if the created invoice comes back without its body.
        val invoice = payments.createDepositInvoice(eWalletDeposit("150")).blockingGet().data!!
        // Confirming the invoice must end in `ConfirmationDone`, not any other confirmation
        // result.
        assertTrue(payments.confirmDepositInvoice(invoice.id).blockingGet() is ConfirmationDone)

        // The history is read through the investment API, which uses the same signed-in user.
        val history = InvestmentAccountRepository({ authUser }, api)
            .getTransactionHistory(Transaction.Pagination()).blockingGet()
        // `single` requires exactly one transaction carrying this invoice's id as a string. A
        // missing or duplicated entry both fail.
        val deposit = TransactionMapper.mapTo(history.data, PaymentMethods(RuntimeEnvironment.getApplication()))
            .single { it.invoice == invoice.id.toString() }
        assertEquals(TransactionEntity.TransactionType.DEPOSIT, deposit.type)
        // The credited amount must equal the 150 deposited, within 0.001.
        assertEquals(150f, deposit.crAmount, 0.001f)
    }

    @Test
    fun `a withdrawal is confirmed only with the code that was sent`() {
        val withdrawal = PaymentInvoice.AnalyticsEvent(2, LegalEntityType.VC.entityCode, 0, mapOf("amount" to "20", "wallet_id" to "W-1001"))
        val invoice = payments.createWithdrawInvoice(withdrawal).blockingGet().data!!
        // The back end exposes the code it generated for this invoice, so the test can send both a
        // wrong code and the right one.
        val code = backend.verificationCode(invoice.id)

        // Choosing the other constant whenever the real code equals `"000000"` guarantees the
        // first attempt is always wrong.
        val error = payments.confirmWithdrawInvoice(invoice.id, if (code == "000000") "111111" else "000000").test().await().errors().single()
        assertTrue(error is FieldErrorsException && error.errors.containsKey("code"))

        // The right code is still accepted after one failed attempt, so a single wrong code does
        // not block the invoice.
        val confirmed = payments.confirmWithdrawInvoice(invoice.id, code).blockingGet()
        assertEquals(PaymentInvoice.PaymentStatus.ACCEPTED, confirmed.data!!.status)
    }
}
