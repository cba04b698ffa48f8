/*
 * doCreate posts the screen title and starts onRefresh. onRefresh builds a PaymentAccount from the
 * legal entity, country and balance account, loads the payment types for that account, then marks
 * restrictions against the incomplete KYC permissions. The result is stored in methods, which
 * postMethods filters and groups for the UI. onlyInstant and a failed load both reuse postMethods,
 * so the methods and onlyInstant state are the only inputs to what is shown.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.miralio.investments.R
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import unnamed.PaymentMethod.OperationType
import unnamed.PaymentMethod.PaymentAccount

/**
 * The payment methods of a deposit or a withdrawal, grouped under their category titles. A method
 * whose KYC permissions are not all passed is marked restricted; "only instant" keeps the methods
 * with no waiting term. A method picked opens its properties.
 */
class PaymentsListViewModel(
    val state: AppState,
    private val paymentsRepository: InvoiceService,
    private val userRepository: UserApi,
    private val balanceRepository: BalanceRepository,
    private val kycViewModel: KycPermissionsViewModel,
    private val router: Navigator2,
    private val data: PaymentsListData
) : BaseViewModel(state.app) {

    /**
     * Each group starts with a CategoryTitleItem followed by a ModelHolder for each method of that
     * type.
     */
    val paymentMethodsLiveData = MutableLiveData<List<BaseStateHolder>>()
    val titleLiveData = MutableLiveData<CharSequence>()

    /**
     * Kept so the instant filter can be switched without a reload; it is empty before the first
     * load and after a failed one.
     */
    private var methods: List<PaymentMethod> = emptyList()
    private var onlyInstant = false

    /** A list opened without an operation type lists the deposit methods. */
    private val operationType: OperationType
        get() = data.paymentOperationType ?: OperationType.DEPOSIT

    override fun doCreate() {
        super.doCreate()
        titleLiveData.postValue(string(
            if (operationType == OperationType.WITHDRAWAL) R.string.finances_withdraw_title else R.string.finances_deposit_title
        ))
        onRefresh()
    }

    fun onRefresh() {
        // zip emits once, after all three requests succeed; a failure of any one goes to the error
        // branch below.
        val account = Single.zip(
            userRepository.getLegalEntityType(),
            userRepository.getUserCountryCode(),
            balanceRepository.getUserAccount(),
            Function3<LegalEntityType, String, Account, PaymentAccount> { entity, country, account ->
                PaymentAccount(entity.entityCode, country, account.number, BuildConfig.DEBUG)
            }
        )
        // The payment types request waits for the account, while the KYC list loads alongside it.
        // A method without an operation has no required permissions, so it stays unrestricted.
        // onEach changes the loaded methods in place.
        val restricted = Single.zip(
            account.flatMap { paymentsRepository.getPaymentTypes(it, operationType) },
            kycViewModel.loadIncompletePermissions(),
            BiFunction<List<PaymentMethod>, List<PersonalDataType>, List<PaymentMethod>> { list, incomplete ->
                list.onEach { pm -> pm.restricted = pm.operation?.requiredPermissions.orEmpty().any { it in incomplete } }
            }
        )
        subscribeBy(restricted, { list ->
            methods = list
            postMethods()
        }, { error ->
            log("payment methods not loaded: {}", error.message)
            snackbar(string(R.string.finances_choose_method_error_load_methods))
            // Posting an empty list clears any list shown from an earlier load.
            methods = emptyList()
            postMethods()
        })
    }

    fun onlyInstant(checked: Boolean) {
        // Only re-filters the methods already loaded; no request is made.
        onlyInstant = checked
        postMethods()
    }

    fun onPaymentMethodClick(pm: PaymentMethod) {
        router.navigateTo(
            if (operationType == OperationType.WITHDRAWAL) R.id.action_payments_list_to_withdraw else R.id.action_payments_list_to_deposit,
            PropertiesModule.bundleArgs(PropertiesData(pm))
        )
    }

    private fun postMethods() {
        // Instant means a term of exactly 0 seconds; a method with no operation has a null term
        // and is dropped.
        val shown = if (onlyInstant) methods.filter { it.operation?.termSeconds == 0L } else methods
        // For example, a(E_MONEY), b(BANK_CARDS) and c(E_MONEY) give one title with b and one with
        // a then c. Groups follow the enum's natural order, and each group keeps the loaded order.
        paymentMethodsLiveData.postValue(
            shown.groupBy { it.type }.toSortedMap().flatMap { (type, group) ->
                listOf<BaseStateHolder>(CategoryTitleItem(categoryTitle(type))) + group.map { ModelHolder(it) }
            }
        )
    }

    /**
     * The when has no else branch, so a new PaymentType needs a title here.
     */
    private fun categoryTitle(type: PaymentType) = when (type) {
        PaymentType.BANK_CARDS -> R.string.finances_payments_list_category_cards
        PaymentType.E_MONEY -> R.string.finances_payments_list_category_e_money
        PaymentType.UNKNOWN -> R.string.finances_payments_list_category_other
    }
}
