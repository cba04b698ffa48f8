/*
 * Drives the wallet screen by loading the profile title, the wallet list and the latest
 * transactions into LiveData fields, and by turning taps into navigation. Refresh requests pass
 * through a throttled processor that is subscribed in doCreate, so onRefresh has no effect before
 * doCreate has run. loadAllData starts independent Rx chains, and each one posts its result
 * separately. Deposit and withdrawal open either a payments frame or a payments list, depending on
 * feature flags in the app state.
 */
package unnamed

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.miralio.investments.R
import io.reactivex.Single
import io.reactivex.processors.PublishProcessor
import java.util.concurrent.TimeUnit

class WalletViewModel(val state: AppState,
                      private val userRepository: UserApi,
                      private val balanceRepository: BalanceRepository,
                      private val kycViewModel: KycPermissionsViewModel,
                      private val resourceManager: PaymentMethods,
                      private val router: Navigator
) : BaseViewModel(state.app) {
    companion object {
        /**
         * Caps both the page size requested in getLastTransactions and the number of mapped rows
         * kept.
         */
        const val LAST_TRANSACTIONS_LIMIT = 2
    }

    val myStrategiesReloadLiveData = DefaultValueLiveData<Boolean>()
    val profileTitleLiveDate = MutableLiveData<Pair<String?, String>>()
    val lastTransactionsLiveData = MutableLiveData<List<ListItem>>()
    val walletsLiveData = MutableLiveData<List<AccountAvailability>>()
    val navigateToPersonalAreaAppLiveData = ConsumableLiveData<PaAppData>()

    /**
     * Carries the loading flag of each refresh request; PublishProcessor keeps no history, so
     * requests sent before the subscription are lost.
     */
    private val refreshProcessor = PublishProcessor.create<Boolean>()

    override fun doCreate() {
        super.doCreate()

        // throttleFirst passes the first request and drops the others for one second: calls at 0
        // ms (true) and 400 ms (false) load only once, with loading.
        subscribeBy(
            refreshProcessor.throttleFirst(1, TimeUnit.SECONDS),
            onNext = { loadingNeeded -> loadAllData(loadingNeeded) },
            onError = { e -> Logger.e(this, "subscription to refresh on Wallet screen failed", e) },
        )
    }

    /**
     * The default true clears the lists before reloading; false reloads while the old lists stay
     * in place.
     */
    fun onRefresh(withLoading: Boolean = true) {
        refreshProcessor.onNext(withLoading)
    }

    /**
     * Fetches the profile from userRepository instead of state.authUser, and rebuilds wallets
     * because the wallet item depends on the KYC state.
     */
    fun onKyc3StepsPassed() {
        getWallets()
        getProfileTitle(true)
    }

    fun onSeeAllTransactionsClicked() {
        router.navigateTo(R.id.action_main_to_transactions)
    }

    fun onProfileClick() {
        router.navigateTo(R.id.action_main_to_account)
    }

    fun onSettingsClick() {
        router.navigateTo(R.id.action_main_to_settings)
    }

    fun depositClicked(item: AccountAvailability) {
        // Partner items are built as plain AccountAvailability, so they match neither type and are
        // ignored here.
        if (item is WithdrawItem || item is NoKycAccountViewModel) {
            val featureList: Features? = state.features
            // Only an explicit true picks the payments frame; a missing features object or frame
            // config falls back to the payments list.
            if (featureList?.featurePaymentFrame?.allowDeposit == true) {
                router.navigateTo(
                    destinationId = R.id.action_payments_flow,
                    args = PaymentsFrameModule.buildArgs(PaymentMethod.OperationType.DEPOSIT),
                )
            } else {
                val args = PaymentsListModule.bundleArgs(PaymentMethod.OperationType.DEPOSIT)
                router.navigateTo(R.id.action_main_to_deposit, args)
            }
        }
    }

    fun withdrawClicked(item: AccountAvailability) {
        if (item is WithdrawItem) {
            val featureList: Features? = state.features
            if (featureList?.featurePaymentFrame?.allowWithdrawal == true) {
                val args = PaymentsFrameModule.buildArgs(PaymentMethod.OperationType.WITHDRAWAL)
                router.navigateTo(R.id.action_payments_flow, args)
            } else {
                val args = PaymentsListModule.bundleArgs(PaymentMethod.OperationType.WITHDRAWAL)
                router.navigateTo(R.id.action_main_to_withdrawal, args)
            }
        } else {
            // Every item that is not a WithdrawItem, including a NoKycAccountViewModel or a
            // partner account, opens the personal area app through
            // navigateToPersonalAreaAppLiveData.
            val paAppData = PaAppData(
                packageName = "com.example.android.pa",
                oneLinkUrl = "https://go.onelink.me/ONELINK_TEMPLATE_ID/LINK_ID",
            )

            navigateToPersonalAreaAppLiveData.postValue(paAppData)
        }
    }

    private fun getProfileTitle(refresh: Boolean = false) {
        // The cached user is wrapped in a Single so that both sources share the handlers below.
        val userProfileSingle =
            if (refresh) userRepository.getUser()
            else Single.fromCallable { state.authUser }
        // The first name is paired with the email, or with the generic profile string when the
        // email is null; on failure the name is null.
        userProfileSingle.subscribeBy(
            onSuccess = {
                val title = it.email ?: string(R.string.wallet_title_profile).toString()
                profileTitleLiveDate.postValue(Pair(it.firstName, title))
            },
            onError = {
                profileTitleLiveDate.postValue(
                    Pair(null, string(R.string.wallet_title_profile).toString())
                )
            },
        )
    }

    private fun loadAllData(loadingNeeded: Boolean) {
        if (loadingNeeded) {
            // Posting null clears both lists until fresh results arrive.
            walletsLiveData.postValue(null)
            lastTransactionsLiveData.postValue(null)
        }

        // Posted on every refresh, even for an unauthorized user, while the user-specific loads
        // below run only when authorized.
        myStrategiesReloadLiveData.postValue(true)

        if (state.authUser.isAuthorized) {
            getProfileTitle()
            getWallets()
            getLastTransactions()
        }
    }

    private fun getWallets() {
        // The user's own wallet comes first, followed by the partner accounts in repository order.
        Single.zip(getUserWalletItem(), getPartnerWalletItems()) { item1, item2 ->
            mutableListOf<AccountAvailability>().apply {
                add(item1)
                addAll(item2)
            }
        }.subscribeBy(
            onSuccess = { walletsLiveData.postValue(it) },
        )
    }

    private fun getUserWalletItem(): Single<AccountAvailability> {
        return Single.zip(
            balanceRepository.getUserAccount(),
            userRepository.getUser(),
            getKyc3StepsPassed(),
            { account, user, passed3StepsKyc ->
                when {
                    // Only a user who passed KYC and has a deposit gets a WithdrawItem; its last
                    // argument is true only for a positive balance, so a balance of 0 gives false.
                    // Every other case yields a NoKycAccountViewModel.
                    !passed3StepsKyc -> NoKycAccountViewModel(account)
                    passed3StepsKyc && user.hasDeposit -> WithdrawItem(
                        account,
                        true,
                        account.balance > 0
                    )
                    else -> NoKycAccountViewModel(account)
                }
            })
    }

    private fun getPartnerWalletItems(): Single<List<AccountAvailability>> {
        return balanceRepository.getPartnerAccounts()
            .flattenAsObservable { it }
            .map { AccountAvailability(it, false, true) }
            .toList()
    }

    /**
     * A failed request posts an empty list, so the section does not stay null after a loading
     * clear.
     */
    private fun getLastTransactions() {
        // take repeats the limit after mapping, in case mapping yields more rows; for example,
        // three mapped rows become two.
        balanceRepository.getTransactionHistory(
                Transaction.Pagination().apply {
                    limit = LAST_TRANSACTIONS_LIMIT
                }
            )
            .flattenAsObservable { TransactionMapper.mapTo(it.data, resourceManager) }
            .take(LAST_TRANSACTIONS_LIMIT.toLong())
            .toList()
            .map { transactions -> TransactionListBinder.mapToGroups(transactions, HashSet()) }
            .subscribeBy(
                onSuccess = { lastTransactionsLiveData.postValue(it) },
                onError = { lastTransactionsLiveData.postValue(emptyList()) }
            )
    }

    private fun getKyc3StepsPassed(): Single<Boolean> {
        // Adapts the callback of getState into a Single that emits isPassed3Steps once; the
        // disposed check skips emitting when the zip has already been disposed, for example after
        // another source failed.
        return Single.create<Boolean> { emitter ->
            kycViewModel.getState(true) {
                if (!emitter.isDisposed) emitter.onSuccess(it.isPassed3Steps)
            }
        }
    }
}
