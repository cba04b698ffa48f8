/*
 * Loads payment methods and their input properties from the payment API, enriches them with icons
 * and localized titles, and creates or confirms deposit and withdrawal invoices as Rx streams.
 * Each list is fetched, mapped item by item through Mapper, adjusted through the resource manager,
 * then collected into one sorted list. Invoice creation first fetches the method's properties,
 * checks the caller's values against the required ones, and only then posts to the API. Remote
 * config supplies the minimum deposit and fallback icon URLs; the URLs are read once and cached.
 */
package unnamed

import com.miralio.investments.R
import unnamed.PaymentInvoice.AnalyticsEvent
import unnamed.PaymentMethod.OperationType
import unnamed.PaymentMethod.PaymentAccount
import unnamed.PaymentMethodProperty.GroupAccountId
import io.reactivex.Completable
import io.reactivex.Single

class PaymentRepositoryImpl(private val api: PaymentApi,
                            private val resManager: PaymentMethods,
                            private val remoteConfigApi: FeatureConfig
) : InvoiceService {

    companion object {
        /**
         * Deposits keep methods that allow deposits and withdrawals keep those that allow
         * withdrawals; the when covers both operation types.
         */
        fun isSupportedPayment(pm: PaymentMethod, operationType: OperationType): Boolean = when(operationType) {
            OperationType.DEPOSIT -> pm.allowDeposit
            OperationType.WITHDRAWAL -> pm.allowWithdrawal
        }

    }

    /**
     * An empty config result becomes 0L, so the minimum is 0.0 rather than an error.
     */
    override fun getMinDeposit(): Single<Double> {
        return remoteConfigApi
                .getMinDeposit()
                .toSingle(0L)
                .map { it.toDouble() }
    }

    /**
     * Each method is mapped, dropped if it does not support the operation, given an icon and the
     * operation type, then sorted by description. An empty API list yields an empty list.
     */
    override fun getPaymentTypes(filter: PaymentAccount, operationType: OperationType): Single<List<PaymentMethod>> =
            api.getPaymentsList(PaymentParamsBuilder().apply(filter))
                    .flattenAsObservable { it }
                    .map { Mapper.INSTANCE.map(it) }
                    .filter { isSupportedPayment(it, operationType) }
                    .map {
                        // assign payment method icon
                        it.iconRes = resManager.iconForPaymentMethod(it.name)
                        // Only methods without a local icon resource fall back to a remote URL,
                        // which stays null if config has no entry for that name.
                        if (it.iconRes == null) {
                            // icon is not found
                            // let's use url
                            it.iconUrl = remoteConfigPmIcons[it.name]
                        }
                        // assign operation type
                        it.operationType = operationType
                        it
                    }
                    .toSortedList { o1, o2 -> o1.description.compareTo(o2.description) }


    /**
     * Built on first access and reused afterwards, so later remote config changes to icon URLs are
     * not seen by this instance. If two entries share a method name, the last one wins.
     */
    private val remoteConfigPmIcons: Map<String, String> by lazy {
        remoteConfigApi.getPaymentMethodsIcons().associate { it.pmName to it.iconUrl }
    }

    /**
     * Maps the whole response to a list first, then replaces each title using its key and the
     * server title, and sorts by the resulting title.
     */
    override fun getWithdrawProperties(filter: GroupAccountId): Single<List<PaymentMethodProperty>> =
            api.getWithdrawProperties(FilterQueryBuilder().apply(filter))
                    .map { Mapper.INSTANCE.map(it) }
                    .flattenAsObservable { it }
                    .map {
                        it.title = resManager.getPaymentPropertyTitle(it.titleKey, it.title)
                        it
                    }
                    .toSortedList { o1, o2 -> o1.title.compareTo(o2.title) }

    /**
     * Runs when subscribed and collects every missing required field before failing. The
     * IllegalStateException message then lists all gaps at once, each with its localized error.
     */
    private fun checkProperties(fields: List<PaymentMethodProperty>, properties: Map<String, Any?>): Completable {
        return Completable.fromAction {
            val errors = mutableMapOf<String, String?>()
            fields
                    .filter { it.required }
                    .forEach { field ->
                        with(properties[field.name]) {
                            // A required field counts as unset when its key is absent or its value
                            // is a blank string; a present key holding null or a non-string value
                            // passes.
                            if (!properties.containsKey(field.name) || (this is String && this.isBlank())) {
                                errors[field.name] = resManager.getString(
                                        R.string.finances_format_error_required_property_not_set,
                                        field.name
                                )
                            }
                        }
                    }
            // Example: for required fields a and b with properties {a=" "}, both a (blank) and b
            // (absent) get errors.
            if (!errors.isNullOrEmpty()) {
                throw IllegalStateException(errors.toString())
            }
        }
    }

    /**
     * The API Single is built eagerly, but andThen subscribes to it only after validation
     * completes, so a missing field stops the request.
     */
    override fun createWithdrawInvoice(filter: AnalyticsEvent): Single<PaymentInvoice> =
            getWithdrawProperties(GroupAccountId(filter.methodId, filter.entity, filter.accountId))
                    .flatMapCompletable { checkProperties(it, filter.properties) }
                    .andThen(api.createWithdrawInvoice(GroupEntityQuery().apply(filter), filter.properties).map { Mapper.INSTANCE.map(it) })

    override fun confirmWithdrawInvoice(invoiceId: Long, code: String): Single<PaymentInvoice> =
            api.confirmWithdrawInvoice(invoiceId, WithdrawalConfirmationRequest(code))
                    .map { Mapper.INSTANCE.map(it) }

    override fun getDepositProperties(filter: GroupAccountId): Single<List<PaymentMethodProperty>> =
            api.getDepositProperties(FilterQueryBuilder().apply(filter))
                    .map { Mapper.INSTANCE.map(it) }
                    .flattenAsObservable { it }
                    .map {
                        it.title = resManager.getPaymentPropertyTitle(it.titleKey, it.title)
                        it
                    }
                    .toSortedList { o1, o2 -> o1.title.compareTo(o2.title) }

    /**
     * Follows the withdrawal flow but uses the deposit properties and the deposit endpoint.
     */
    override fun createDepositInvoice(filter: AnalyticsEvent): Single<PaymentInvoice> =
            getDepositProperties(GroupAccountId(filter.methodId, filter.entity, filter.accountId))
                    .flatMapCompletable { checkProperties(it, filter.properties) }
                    .andThen(api.createDepositInvoice(GroupEntityQuery().apply(filter), filter.properties).map { Mapper.INSTANCE.map(it) })

    override fun confirmDepositInvoice(invoiceId: Long): Single<DepositInvoice> = api.confirmDepositInvoice(invoiceId).map { Mapper.INSTANCE.map(it) }
    override fun getInvoiceDetails(invoiceId: Long): Single<PaymentInvoice> = api.getInvoiceDetails(invoiceId).map { Mapper.INSTANCE.map(it) }

    /**
     * Equal currencies return a rate of 1.0 with no network call. Otherwise it converts an amount
     * of 1.0, so the returned amount is the rate: 1.0 USD coming back as 0.92 EUR gives a rate of
     * 0.92.
     */
    override fun getExchangeRate(from: String, to: String): Single<CurrencyRate> {
        if (from == to) {
            return Single.fromCallable { CurrencyRate(from, to, 1.0) }
        }
        return api.convertCurrency(ExchangeCurrencyRequest(
                source = ExchangeCurrencyRequest.Source(currency = from, amount = 1.0),
                currency = to))
                .map { CurrencyRate(from, it.currency, it.amount) }
    }
}
