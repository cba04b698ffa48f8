/*
 * Drives a deposit or withdrawal form for one payment method. On creation it loads the method's
 * property fields for the user's legal entity and account, then publishes the method, title, limit
 * text and properties through LiveData. On continue it validates the amount, currency and extra
 * fields and writes the entered values back into the properties. It then passes the KYC gates,
 * creates an invoice and navigates to confirmation. doCreate must run first, because it sets
 * operationType, which almost every later step branches on, and the fields amount,
 * selectedCurrency and rate carry user input between calls.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.miralio.investments.R
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import java.math.BigDecimal
import unnamed.PaymentInvoice.AnalyticsEvent
import unnamed.PaymentMethod.OperationType
import unnamed.PaymentMethodProperty.GroupAccountId

/**
 * data.pm is the payment method whose id and operation type drive every load; state.app goes to
 * the base view model.
 */
class PaymentViewModel(
    val state: AppState,
    private val paymentsRepository: InvoiceService,
    private val userRepository: UserApi,
    private val balanceRepository: BalanceRepository,
    private val featuresRepository: FeaturesRepository,
    private val router: Navigator2,
    private val data: PropertiesData,
) : BaseViewModel(state.app) {

    val paymentMethodLiveData = MutableLiveData<PaymentMethod>()
    val propertiesLiveData = MutableLiveData<List<PaymentMethodProperty>>()
    //Limits in currency that user selected
    val limitsLiveData = MutableLiveData<CurrencyLimitMessage>()
    val screenTitleLiveData = MutableLiveData<CharSequence>()
    val featureAverageDepositLiveData = MutableLiveData<FeatureAverageDeposit>()

    /**
     * Holds the same property objects that propertiesLiveData publishes, so inputs and error texts
     * set on the published items are seen here when the invoice map is built.
     */
    private val properties: MutableList<PaymentMethodProperty> = ArrayList()
    /**
     * Stays null while the typed text does not parse, and validateData rejects a null amount.
     */
    private var amount: Double? = null
    private var selectedCurrency: String? = null //Selected by user
    /**
     * Reset to null on each currency change until the conversion returns, so a pending or failed
     * conversion makes amount validation fail; the withdrawal path sets a USD-to-USD rate of 1.0
     * instead.
     */
    private var rate: CurrencyRate? = null
    var operationType: OperationType? = null
        private set

    /**
     * error is true only for the "transfer not available in currency" message posted when a
     * conversion fails.
     */
    data class CurrencyLimitMessage(
        val message: String,
        val error: Boolean = false,
    )

    override fun doCreate() {
        super.doCreate()
        /**
         * Set before loading, because getPaymentDetails, postLiveData and
         * getPaymentMethodProperties all branch on it.
         */
        operationType = data.pm.operationType

        /**
         * If properties were already published, doCreate does not load them or the deposit feature
         * again.
         */
        if (propertiesLiveData.value == null) {
            data.pm.let { pm ->
                val isCcWithdrawal = (pm.operationType == OperationType.WITHDRAWAL && PaymentMethodFormatter.isCreditCardMethod(pm))

                getPaymentDetails(pm.id, isCcWithdrawal)

                if (pm.operationType == OperationType.DEPOSIT) {
                    getAverageDepositFeature()
                }
            }
        }
    }

    private fun getAverageDepositFeature() {
        featuresRepository
            .getFeatureAverageDeposit()
            .subscribeBy {
                featureAverageDepositLiveData.postValue(it)
            }
    }

    private fun getPaymentDetails(paymentId: Long, isWithdrawWithCc: Boolean) {
        // On the default path the method, title and limits are posted at once; the card withdrawal
        // path posts them only after a valid card property is found.
        if (!isWithdrawWithCc) {
            postLiveData()
        }

        // Waits for both the legal entity type and the account, then builds GroupAccountId from
        // the payment id, entity code and account number to fetch the properties.
        Single
            .zip(
                userRepository.getLegalEntityType(),
                balanceRepository.getUserAccount(),
                EntityAccountZipper
            )
            .flatMap {
                getPaymentMethodProperties(operationType, GroupAccountId(paymentId, it.first.entityCode, it.second.number))
            }
            .subscribeBy(
                onSuccess = {
                    if (isWithdrawWithCc) {
                        onPaymentDetailsWithdrawalCc(it)
                    } else {
                        onPaymentDetailsDefault(it)
                    }
                },
                onError = {
                    defaultOnError(it)
                    snackbar(string(R.string.finances_error_load_data))
                }
            )
    }

    /**
     * A null or unknown type throws inside flatMap, so the error reaches onError and shows the
     * load-data snackbar.
     */
    private fun getPaymentMethodProperties(type: OperationType?, accountId: GroupAccountId): Single<List<PaymentMethodProperty>> {
        return when (type) {
            OperationType.DEPOSIT -> paymentsRepository.getDepositProperties(accountId)
            OperationType.WITHDRAWAL -> paymentsRepository.getWithdrawProperties(accountId)
            else -> throw IllegalStateException("Cannot load properties for invalid operation type: $type")
        }
    }

    private object EntityAccountZipper : BiFunction<LegalEntityType, Account, Pair<LegalEntityType, Account>> {
        override fun apply(entityType: LegalEntityType, account: Account): Pair<LegalEntityType, Account> {
            return entityType to account
        }
    }

    /**
     * Accepts a comma as the decimal separator: "12,5" gives 12.5, while "abc" gives null. Each
     * call also clears the amount error.
     */
    fun onAmount(it: String) {
        amount = it.replace(',', '.').toDoubleOrNull()
        postAmountError("")
    }

    /**
     * Converts from the method's min-limit currency to the chosen one; if either currency is null,
     * no rate is requested and rate stays null.
     */
    fun onCurrencySelected(currency: String) {
        selectedCurrency = currency
        rate = null

        paymentMethodLiveData.value?.let { value ->
            whenNonNull(
                value.operation?.minLimit?.currency,
                selectedCurrency
            ) { fromCurrency, toCurrency ->
                getConvertRate(fromCurrency, toCurrency, value)
            }
        }
    }

    fun onContinueClick(activity: FragmentActivity) {
        if (!validateData()) {
            return
        }

        // Nothing happens unless both the method and the properties have been loaded.
        whenNonNull(paymentMethodLiveData.value, propertiesLiveData.value) { pm, properties ->

            if (operationType == OperationType.DEPOSIT) {
                // The deposit currency and the amount are written into the matching properties
                // first, because getInputValue later reads their input. selectedCurrency is
                // non-null here, since deposit validation requires it.
                properties.firstOrNull { it.titleKey == "currency" }?.let {
                    it.input = selectedCurrency!!
                }
            }

            properties.firstOrNull { it.titleKey == "amount" }?.let {
                it.input = amount.toString()
            }

            if (operationType == OperationType.DEPOSIT) {
                createDepositInvoice(pm, activity)
            } else {
                createWithdrawalInvoice(pm, activity)
            }
        }
    }

    /**
     * Converts the amount to USD, records analytics, picks a KYC permission set by amountInUsd and
     * runs the limit check before creating the invoice.
     */
    private fun createDepositInvoice(pm: PaymentMethod, activity: FragmentActivity) {
        //Convert amount into USD
        paymentsRepository
            .getExchangeRate(selectedCurrency!!, "USD")
            .observeOn(viewScheduler)
            .subscribeBy {
                val rate = it.rate
                val decimal = BigDecimal(amount!! * rate)
                // the amount is rounded down to cents before use
                val rounded = decimal.setScale(2, BigDecimal.ROUND_DOWN).toDouble()
                val amountInUsd = rounded.toFloat()

                Analytics.event(
                    "deposit_submitted", mapOf(
                        "payment_system" to pm.name,
                        "amount_usd" to amountInUsd
                    )
                )

            val isKycNeedAllPermissions = KycLimits.areAllPermissionsNeeded(amountInUsd)
                // The relaxed-KYC test comes first, so a relaxed card method is not forced to the
                // full set. Other card methods always get all permissions; the rest depend on the
                // amount.
                val permissions = if (pm.isUglyRelaxKyc()) {
                    if (isKycNeedAllPermissions) KycPermissionGate.permissionsAll
                    else KycPermissionGate.permissionsForDepositAndStartCopy
                } else if (PaymentMethodFormatter.isCreditCardMethod(pm)) {
                    KycPermissionGate.permissionsAll
                } else if (isKycNeedAllPermissions) {
                    KycPermissionGate.permissionsAll
                } else {
                    KycPermissionGate.permissionsForDepositAndStartCopy
                }

                KycPermissionGate.withKycPermissions(
                    viewModelFactory,
                    activity,
                    *permissions
                ) {
                    // Builds the name-to-value map only when the gate calls it, so it uses the
                    // inputs as they are at that time.
                    val withLimit = {
                        val id = pm.id
                        val properties = properties.associate { it.name to getInputValue(it) }
                        createInvoice(id, properties)
                    }

                    KycPermissionGate.checkForLimit(
                        viewModelFactory,
                        activity,
                        amountInUsd,
                        withLimit
                    )
                }
            }
    }

    //If requiredPermissions is null - we can skip loading KYC
    private fun createWithdrawalInvoice(pm: PaymentMethod, activity: FragmentActivity) {
        // A null permission list skips the KYC gate and creates the invoice directly.
        val permissions = pm.operation?.requiredPermissions

        // The callback ignores its Boolean argument and always creates the invoice.
        fun withLimit() = { _: Boolean ->
            val id = pm.id
            val properties = properties.associate { it.name to getInputValue(it) }
            createInvoice(id, properties)
        }

        if (permissions != null) {
            KycPermissionGate.withKycPermissions(viewModelFactory, activity, *permissions.toTypedArray(), callback = withLimit())
        } else {
            withLimit().invoke(true)
        }
    }

    private fun createInvoice(methodId: Long, properties: Map<String, Any>) {
        // Combines the props from getPropertiesWithAccount, the entity code, the account number
        // and the method id into the request, then sends it to the deposit or withdraw endpoint by
        // operationType.
        Single.zip(
            balanceRepository.getPropertiesWithAccount(properties),
            userRepository.getLegalEntityType(),
            balanceRepository.getUserAccount(),
            object : Function3<Map<String, Any>, LegalEntityType, Account, AnalyticsEvent> {
                override fun apply(props: Map<String, Any>, legalEntity: LegalEntityType, account: Account): AnalyticsEvent {
                    return AnalyticsEvent(
                        methodId,
                        legalEntity.entityCode,
                        account.number,
                        props
                    )
                }
            }
        )
            .flatMap {
                when (operationType) {
                    OperationType.DEPOSIT -> paymentsRepository.createDepositInvoice(it)
                    OperationType.WITHDRAWAL -> paymentsRepository.createWithdrawInvoice(it)
                    else -> throw IllegalStateException("Cannot create invoice for invalid operation type: $operationType")
                }
            }.subscribeBy(
                onSuccess = { onInvoiceCreated(it) },
                onError = ::handleCreateInvoiceError
            )
    }

    /**
     * Shows at most one message, choosing the deposit or withdraw text for the fallback toast.
     */
    private fun handleCreateInvoiceError(t: Throwable) {
        defaultOnError(t)
        when (t) {
            is FieldErrorsException -> {
                // Only the first field error is shown. Its key is matched against a property's
                // titleKey, and an empty error map falls back to the toast.
                t.errors.entries.firstOrNull()
                    ?.let { postApiPropertyError(it.key, it.value) }
                    ?: toast(if (operationType == OperationType.WITHDRAWAL) {
                        R.string.finances_error_make_withdraw
                    } else {
                        R.string.finances_error_make_deposit
                    })
            }

            is ApiException -> {
                // A non-null exception message is shown as a snackbar; otherwise the generic toast
                // is used.
                t.message?.let { snackbar(it) } ?: toast(if (operationType == OperationType.WITHDRAWAL) {
                    R.string.finances_error_make_withdraw
                } else {
                    R.string.finances_error_make_deposit
                })
            }

            else -> {
                toast(if (operationType == OperationType.WITHDRAWAL) {
                    R.string.finances_error_make_withdraw
                } else {
                    R.string.finances_error_make_deposit
                })
            }
        }
    }

    // true when deposits are allowed and no deposit permissions are required
    private fun PaymentMethod.isUglyRelaxKyc(): Boolean {
        return allowDeposit && deposit?.requiredPermissions.isNullOrEmpty()
    }

    /**
     * Does nothing if the method, the properties or operationType is missing. The confirmation
     * action depends on the type, and the method description goes in as the payment_system screen
     * argument.
     */
    private fun onInvoiceCreated(invoice: PaymentInvoice) {
        whenNonNull(
            paymentMethodLiveData.value,
            propertiesLiveData.value,
            operationType
        ) { pm, properties, operationType ->
            val data = ConfirmationData(
                pm, properties, invoice, operationType
            )

            if (operationType == OperationType.DEPOSIT) {
                router.navigateTo(
                    R.id.action_deposit_to_confirmation,
                    ConfirmationModule.bundleArgs(data),
                    null,
                    screenArgs = mapOf("payment_system" to pm.description)
                )
            } else {
                router.navigateTo(
                    R.id.action_withdraw_to_confirmation,
                    ConfirmationModule.bundleArgs(data),
                    null,
                    screenArgs = mapOf("payment_system" to pm.description)
                )
            }
        }
    }


    /**
     * Replaces the contents of the internal list while keeping the same item objects, then
     * publishes the new list.
     */
    private fun onPaymentDetailsDefault(items: List<PaymentMethodProperty>) {
        properties.clear()
        properties.addAll(items)
        propertiesLiveData.postValue(items)
    }

    /**
     * A refund property sends the user to the refunds screen with it. Otherwise a valid card
     * property shows the form. With neither, a non-cancelable error dialog is posted and the
     * screen goes back.
     */
    private fun onPaymentDetailsWithdrawalCc(items: List<PaymentMethodProperty>) {
        val vm = PropertyItemUtils.findRefundProperty(items)

        when {
            vm != null -> {
                RefundsModule
                    .bundleArgs(RefundsData(data.pm, vm))
                    .let { router.navigateTo(R.id.action_withdraw_properties_to_refunds, it) }
            }

            PropertyItemUtils.hasValidCardProperty(items) -> {
                onPaymentDetailsDefault(items)
                postLiveData()
            }

            else -> {
                DialogParams(
                    message = string(R.string.finances_withdraw_error_no_refunds).toString(),
                    icon = com.miralio.design.R.drawable.ic_fingerprint_error,
                    cancelable = false
                )
                    .let(errorDialogLiveData::postValue)

                router.back()
            }
        }
    }

    /**
     * Runs without a progress indicator. A failure leaves rate null and posts the not-available
     * message for the target currency.
     */
    private fun getConvertRate(from: String, to: String, pm: PaymentMethod) {
        paymentsRepository
            .getExchangeRate(from, to)
            .subscribeBy(
                onSuccess = { updateLimitsInCurrency(it, pm) },
                onError = {
                    defaultOnError(it)
                    showCurrencyNotAvailable(to)
                },
                showProgress = false
            )
    }

    /**
     * Changes errorText in place and reposts the same list so observers redraw; an empty string
     * clears the error.
     */
    private fun postAmountError(errorText: String) {
        propertiesLiveData.value?.let {
            it.firstOrNull { it.titleKey == "amount" }?.errorText = errorText
        }

        propertiesLiveData.postValue(propertiesLiveData.value)
    }

    /**
     * The messages are joined with ", ", so ["too short", "invalid"] becomes "too short, invalid".
     */
    private fun postApiPropertyError(propertyKey: String, errors: List<String>) {
        propertiesLiveData.value?.let {
            it.firstOrNull { it.titleKey == propertyKey }?.errorText = errors.joinToString()
        }

        propertiesLiveData.postValue(propertiesLiveData.value)
    }

    /**
     * Returns right after posting the method if operationType is null, so no title is posted. A
     * withdrawal also posts limits at the USD identity rate.
     */
    private fun postLiveData() {
        paymentMethodLiveData.postValue(data.pm)

        val titleResId = when (operationType ?: return) {
            OperationType.DEPOSIT -> {
                R.string.finances_deposit_title
            }

            OperationType.WITHDRAWAL -> {
                updateLimitsInCurrency(null, data.pm)
                R.string.finances_withdraw_title
            }

            else -> throw IllegalStateException("Unsupported operation type: $operationType")
        }

        screenTitleLiveData.postValue(string(titleResId))
    }

    private fun showCurrencyNotAvailable(currencyTo: String) {
        val message = string(R.string.finances_format_transfer_not_available_in_currency, currencyTo).toString()
        limitsLiveData.postValue(CurrencyLimitMessage(message, true))
    }

    /**
     * With a null rate it uses USD to USD at 1.0 and stores that rate, so validation then has one.
     * The limits are shown with two decimals in the default locale, for example min 10 and max
     * 5000 become "10.00" and "5000.00" with the rate's target currency.
     */
    private fun updateLimitsInCurrency(rate: CurrencyRate?, pm: PaymentMethod?) {
        val rate = rate ?: CurrencyRate("USD", "USD", 1.0)
        this.rate = rate

        whenNonNull(
            PaymentMethodFormatter.minLimitInCurrency(pm, rate),
            PaymentMethodFormatter.maxLimitInCurrency(pm, rate)
        ) { min, max ->
            val str = string(
                R.string.finances_format_deposit,
                String.format("%.2f", min),
                String.format("%.2f", max),
                rate.to,
            )

            limitsLiveData.postValue(CurrencyLimitMessage(str.toString()))
        }
    }

    /**
     * An enum field's input holds a title, which is mapped to its key. If no title matches, the
     * trimmed input is sent as it is.
     */
    private fun getInputValue(property: PaymentMethodProperty): String {
        return if (property.isEnumField()) {
            property.enumFields
                ?.firstOrNull { it.title == property.input }
                ?.key
                ?: property.input.trim().toString()
        } else {
            property.input.trim().toString()
        }
    }

    /**
     * All three checks run even after a failure, so every invalid field shows its error at once.
     */
    private fun validateData(): Boolean {
        var valid = true

        if (!isValidAmountProperty(amount, rate)) {
            // The current limits text is reused as the amount error when there is one.
            val message = limitsLiveData.value?.message ?: string(R.string.finances_deposit_error_amount).toString()
            postAmountError(message)
            valid = false
        }

        if (!validateCurrencyProperty()) {
            valid = false
        }

        // operationType is set in doCreate before any continue click can reach this point.
        if (!CardInputValidator.validateExtraRequiredProperties(properties, operationType!!, { resId, args ->
                app.getString(resId, *args)
            })) {
            propertiesLiveData.postValue(properties)
            valid = false
        }

        return valid
    }

    /**
     * Only the minimum is checked, in the rate's currency. With a minimum of 10, an amount of 5
     * fails and 10 passes; zero, negative values, a missing rate or an unknown minimum all fail.
     */
    private fun isValidAmountProperty(amount: Double?, rate: CurrencyRate?): Boolean {
        if (amount == null || rate == null) {
            return false
        }

        if (amount > 0) {
            val minLimit = PaymentMethodFormatter.minLimitInCurrency(paymentMethodLiveData.value, rate) ?: return false

            if (amount < minLimit.toDouble()) {
                return false
            }

            return true
        }

        return false
    }

    /**
     * A null operationType fails. For a withdrawal, a missing currency property gives null, which
     * counts as blank and fails. For a deposit, only a chosen currency is needed.
     */
    private fun validateCurrencyProperty(): Boolean {
        return when (operationType ?: return false) {
            OperationType.WITHDRAWAL -> {
                propertiesLiveData.value
                    ?.firstOrNull { it.titleKey == "currency" }
                    ?.input
                    .isNullOrBlank()
                    .not()
            }

            OperationType.DEPOSIT -> {
                selectedCurrency != null
            }

            else -> false
        }
    }
}
