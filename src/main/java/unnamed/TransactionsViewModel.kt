/*
 * View model for a transaction list. Whenever doSubscribe runs, it loads the incomplete KYC
 * permissions and publishes those listed in KycPermissionGate.permissionsForDepositAndStartCopy.
 * It fetches transaction history one page at a time for a caller-supplied consumer. Deposit and
 * withdrawal taps go either to the payments frame flow or to a payment list, depending on feature
 * flags.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.miralio.investments.R

class TransactionsViewModel(
    val state: AppState,
    private val balanceRepository: BalanceRepository,
    private val kycViewModel: KycPermissionsViewModel,
    private val resManager: PaymentMethods,
    private val router: Navigator
) : BaseViewModel(state.app) {

    /**
     * Filled with postValue, so it can be updated from a background thread.
     */
    val kycFirsStepsStatus = MutableLiveData<List<PersonalDataType>>()

    fun checkKycFirstStepsStatus() {
        // The list is split into single items, filtered against the gate, and gathered back with
        // toList, so an empty match still posts an empty list.
        kycViewModel.loadIncompletePermissions()
            .flattenAsObservable { it }
            .filter { operation -> KycPermissionGate.permissionsForDepositAndStartCopy.contains(operation) }
            .toList()
            .subscribeBy(
                onSuccess = { operations ->
                    kycFirsStepsStatus.postValue(operations)
                },
                showProgress = false
            )
    }

    override fun doSubscribe() {
        super.doSubscribe()
        checkKycFirstStepsStatus()
    }

    /**
     * Builds a page with limit state.transactionListPageSize and the given offset, for example
     * limit 20 and offset 40. On success the consumer gets the total and the mapped entities; on
     * any error it gets an empty page with total 0, so it is called in both cases.
     */
    fun getTransactions(offset: Int, consumer: (PagedResult<TransactionEntity>) -> Unit) {
        Transaction.Pagination().apply {
            limit = state.transactionListPageSize
            this.offset = offset
        }.let { pagination ->
            balanceRepository.getTransactionHistory(pagination)
                .map { PagedResult(it.total, TransactionMapper.mapTo(it.data, resManager)) }
                .subscribeBy(
                    onSuccess = { consumer(it) },
                    onError = { consumer(PagedResult(0, emptyList())) }
                )
        }
    }

    fun onDepositClick() {
        // Only an explicit true opens the frame flow; null features or a null flag fall back to
        // the deposit list.
        if (state.features?.featurePaymentFrame?.allowDeposit == true) {
            router.navigateTo(
                R.id.action_payments_flow, PaymentsFrameModule.buildArgs(PaymentMethod.OperationType.DEPOSIT)
            )
        } else {
            val bundle = PaymentsListModule.bundleArgs(PaymentMethod.OperationType.DEPOSIT)
            router.navigateTo(R.id.action_transactions_to_deposit, bundle)
        }
    }

    fun onWithdrawalClick() {
        // As with deposit, a null or false flag routes to the withdrawal list.
        if (state.features?.featurePaymentFrame?.allowWithdrawal == true) {
            router.navigateTo(
                R.id.action_payments_flow,
                PaymentsFrameModule.buildArgs(PaymentMethod.OperationType.WITHDRAWAL)
            )
        } else {
            val bundle = PaymentsListModule.bundleArgs(PaymentMethod.OperationType.WITHDRAWAL)
            router.navigateTo(R.id.action_transactions_to_withdrawal, bundle)
        }
    }

    val refreshLiveData = ConsumableLiveData<Boolean>()

    fun refreshTransactions() {
        refreshLiveData.setValue(true)
    }
}
