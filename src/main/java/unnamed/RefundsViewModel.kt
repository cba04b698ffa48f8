/*
 * Shows a withdrawal method's refunds grouped by card and starts a withdrawal from the refund the
 * user picks. On construction it reads the refunds from the passed screen data, checks each
 * against the user's balance via an exchange rate, and posts a flat list of card headers and
 * refund rows. Refresh fetches the withdraw properties again, keyed by entity type and account
 * number, and reruns the same loading path. Selecting a refund enables continue, and continue
 * creates a withdraw invoice and then navigates to confirmation.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.miralio.investments.R
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.functions.Function3
import java.util.concurrent.Callable
import unnamed.PaymentMethod.OperationType

class RefundsViewModel(
        val state: AppState,
        private val paymentsRepository: InvoiceService,
        private val userRepository: UserApi,
        private val balanceRepository: BalanceRepository,
        private val router: Navigator2,
        private val data: RefundsData)
    : BaseViewModel(state.app) {

    /**
     * Set by onInvoiceSelected and read by onContinueClicked; while null, continue does nothing.
     */
    private var selectedInvoice: RefundInvoice? = null

    private var continueBtnEnableLiveData = DistinctMutableLiveData<Boolean>()
    /**
     * Mixes CardPayment headers with RefundInvoice rows; an empty list is posted when loading
     * fails or no refund property is found.
     */
    val refundsLiveData = MutableLiveData<List<PaymentSource>>()
    val resetSelectionLiveData = DefaultValueLiveData<Unit>()

    init {
        loadRefundsDetails(data.refundPropertyItem)
    }

    /**
     * concatMapSingle handles refunds one at a time in input order, so the resulting list matches
     * the input order and holds the same, now flagged, objects.
     */
    private fun markAffordableRefunds(refunds: List<RefundInvoice>, balance: UserProfile.Balance): Single<List<RefundInvoice>> =
            Observable.fromIterable(refunds)
                    .concatMapSingle { refund ->
                        isRefundAffordable(refund, balance).map(EnoughFundsSetter(refund))
                    }
                    .toList()

    private fun isRefundAffordable(refund: RefundInvoice, balance: UserProfile.Balance): Single<Boolean> =
            paymentsRepository.getExchangeRate(refund.currency, balance.currency)
                    .flatMap(RefundAffordabilityMapper(balance, refund))

    private fun reloadRefunds() {
        // Both requests must succeed; the pair supplies the entity code and account number for the
        // GroupAccountId query.
        val request = Single.zip(userRepository.getLegalEntityType(), balanceRepository.getUserAccount(), EntityAccountZipper)
                .flatMap { paymentsRepository.getWithdrawProperties(PaymentMethodProperty.GroupAccountId(data.pm.id, it.first.entityCode, it.second.number)) }

        subscribeBy(request, { properties ->
            PropertyItemUtils.findRefundProperty(properties)
                    ?.let { loadRefundsDetails(it) }
                    ?: {
                        // When the reloaded properties contain no refund property, the list is
                        // cleared instead of keeping stale rows.
                        refundsLiveData.postValue(emptyList())
                    }.invoke()
        })
    }

    private fun loadRefundsDetails(refundPropertyItem: ScreenDataPair) {
        // A null refunds list makes requireNotNull throw with a localized message, which reaches
        // onError and posts an empty list.
        val request = Single.fromCallable(Callable {
            val values = refundPropertyItem.main.refunds
            requireNotNull(values) { string(R.string.finances_refunds_error) }
        })
                .flatMap(LoadRefundsMapper(this))
                .flattenAsObservable(MapValuesExtractor)
                // Each card entry is followed by the refunds made to that card
                .collect(EmptyRefundListSupplier, RefundGroupAccumulator)
        subscribeBy(request, { refunds ->
            refundsLiveData.postValue(refunds)
        }, onError = { refundsLiveData.postValue(emptyList()) })
    }

    private fun createInvoice(refund: RefundInvoice) {
        // Runs the invoice-id property lookup, the entity type and the account requests together,
        // builds the event from all three, and only then creates the withdraw invoice.
        val request = Single.zip(balanceRepository.getPropertiesWithAccount(mapOf("invoice_id" to refund.id.toInt())), userRepository.getLegalEntityType(), balanceRepository.getUserAccount(), Function3 { properties, entityType, balance ->
            PaymentInvoice.AnalyticsEvent(data.pm.id, entityType.entityCode, balance.number, properties)
        })
                .flatMap { paymentsRepository.createWithdrawInvoice(it) }
        subscribeBy(request, { onInvoiceCreated(it) })
    }

    private fun onInvoiceCreated(invoice: PaymentInvoice) {
        // The confirmation screen receives the selected refund along with the new invoice, marked
        // as a WITHDRAWAL.
        val confirmationData = ConfirmationData(data.pm, listOf(data.refundPropertyItem.main), invoice, OperationType.WITHDRAWAL, selectedInvoice)
        router.navigateTo(R.id.action_refunds_to_confirmation, ConfirmationModule.bundleArgs(confirmationData))
    }

    object MapValuesExtractor : Function<Map<String, List<RefundInvoice>>, Iterable<List<RefundInvoice>>> {
        override fun apply(t: Map<String, List<RefundInvoice>>): Iterable<List<RefundInvoice>> {
            return t.values
        }
    }

    object EmptyRefundListSupplier : Callable<java.util.ArrayList<PaymentSource>> {
        override fun call(): ArrayList<PaymentSource> {
            return ArrayList()
        }
    }

    /**
     * Builds one header per group from the first refund's card. For example, refunds A(card 1),
     * B(card 2) and C(card 1) give [card 1, A, C, card 2, B]. Groups are never empty, because a
     * map entry is only created while adding a refund.
     */
    object RefundGroupAccumulator : BiConsumer<java.util.ArrayList<PaymentSource>, List<RefundInvoice>> {
        override fun accept(t1: java.util.ArrayList<PaymentSource>, t2: List<RefundInvoice>) {
            val card = CardPayment(t2.first().cardNumber)
            t1.add(card)
            t1.addAll(t2)
        }
    }

    object EntityAccountZipper : BiFunction<LegalEntityType, Account, Pair<LegalEntityType, Account>> {
        override fun apply(t1: LegalEntityType, t2: Account): Pair<LegalEntityType, Account> {
            return Pair(t1, t2)
        }
    }

    /**
     * Clears the selection and disables continue before the reload, so no outdated choice stays
     * active while the list changes.
     */
    fun onRefresh() {
        resetSelectionLiveData.postValue(Unit)
        continueBtnEnableLiveData.postValue(false)
        reloadRefunds()
    }

    fun onInvoiceSelected(item: RefundInvoice) {
        continueBtnEnableLiveData.postValue(true)
        selectedInvoice = item
    }

    fun onContinueClicked() {
        val refund = selectedInvoice ?: return
        createInvoice(refund)
    }

    class LoadRefundsMapper(private val viewModel: RefundsViewModel) : Function<List<RefundInvoice>, SingleSource<out Map<String, List<RefundInvoice>>>> {

        /**
         * Fetches the balance, flags each refund's affordability, and then groups the refunds by
         * card.
         */
        override fun apply(refunds: List<RefundInvoice>): SingleSource<Map<String, List<RefundInvoice>>> {
            return viewModel.userRepository.getBalance(true)
                    .flatMap(BalanceToRefundsMapper(this, refunds))
                    .map(GroupByCardMapper(refunds))
        }

        class GroupByCardMapper(private val refunds: List<RefundInvoice>) : Function<List<RefundInvoice>, Map<String, List<RefundInvoice>>> {
            /**
             * Ignores its argument and groups the captured list. This works because
             * EnoughFundsSetter sets the flag on those same objects.
             */
            override fun apply(t: List<RefundInvoice>): Map<String, List<RefundInvoice>> {
                // LinkedHashMap keeps cards in the order they first appear, which fixes the
                // section order on screen.
                val map = LinkedHashMap<String, MutableList<RefundInvoice>>()

                refunds.forEach {
                    map.getOrPut(it.cardNumber) {mutableListOf()}.add(it)
                }

                return map
            }
        }

        class BalanceToRefundsMapper(private val loader: LoadRefundsMapper, private val refunds: List<RefundInvoice>) : Function<UserProfile.Balance, SingleSource<out List<RefundInvoice>>> {
            override fun apply(t: UserProfile.Balance): SingleSource<out List<RefundInvoice>> {
                return loader.viewModel.markAffordableRefunds(refunds, t)
            }
        }
    }

    class EnoughFundsSetter(private val refund: RefundInvoice) : Function<Boolean, RefundInvoice> {
        override fun apply(t: Boolean): RefundInvoice {
            refund.enoughFunds = t
            return refund
        }
    }

    class RefundAffordabilityMapper(private val balance: UserProfile.Balance, private val refund: RefundInvoice) : Function<CurrencyRate, SingleSource<out Boolean>> {
        override fun apply(t: CurrencyRate): SingleSource<out Boolean> {
            // The refund amount is converted into the balance currency. For example, amount 100 at
            // rate 1.1 needs 110, so a wallet balance of 105 gives false.
            return Single.just(balance.walletBalance >= refund.amount * t.rate)
        }
    }
}
