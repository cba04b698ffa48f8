/*
 * Keeps a cached balance for the investments user, serves it, reloads it and streams it, and
 * passes user, push-subscription, starred-account and link calls through to the investments API.
 * Balances come from the API's user balance call through the mapper into balanceProcessor.
 * getBalance reads that cache and subscribeForBalance exposes it as a stream. refreshBalance
 * pushes a flag into updateProcessor, and the pipeline started in init throttles those flags, can
 * blank the cache, reloads and publishes the result. An invalidating refresh also listens to
 * websocket equity updates and patches the cached balance's equity fields, with BALANCE_UNKNOWN
 * standing for an empty cache throughout.
 */
package unnamed

import java.util.concurrent.TimeUnit
import unnamed.UserProfile.Balance
import unnamed.UserProfile.Companion.BALANCE_UNKNOWN
import unnamed.UserProfile.Equity
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.BackpressureStrategy
import unnamed.PortfolioUpdatesSubscription.PortfolioConverter

internal class InvestmentsBalanceRepository(
        authUser: () -> AuthUser,
        val investmentsApi: InvestmentApi,
        val investmentsWs: InvestmentsWs
) : SessionAuthenticator(authUser), UserRepository {
    companion object {
        /**
         * Window for throttleLatest in the refresh pipeline: the first trigger passes at once and
         * only the latest of the later ones is emitted when 2,000 ms end, so five refreshes within
         * one second cause at most two reloads.
         */
        const val BALANCE_UPDATE_THROTTLE_MILLS = 2_000L
    }

    // Hold cached balance value
    private val balanceProcessor by lazy { BalanceStateSubject<Balance>() }

    // Triggers a balance reload; the flag tells whether the cached value is invalidated first
    private val updateProcessor: StateSubject<Boolean> by lazy { StateSubject<Boolean>() }
    /**
     * Equity listener started by refreshBalance; it is replaced on each invalidating refresh so
     * only one websocket stream patches the cache.
     */
    private var plDisposable: Disposable? = null

    // ============================================================================================
    // Constructors
    init {
        // Subscribes the trigger pipeline during construction, so triggers from refreshBalance are
        // handled from the first call.
        observeBalanceRefreshTriggersInternal()
    }


    // ============================================================================================
    // Public Methods
    override fun getBalance(forceRefresh: Boolean): Single<Balance> {
        // Prepare source from cache
        val cachedBalance = balanceProcessor.value?.takeIf { it != BALANCE_UNKNOWN }

        // Get new value
        return if (forceRefresh || cachedBalance == null) {
            // Forced refresh or empty cache: loads from the API and caches the value on success;
            // an error goes to the caller and leaves the cache unchanged.
            getBalanceInternal()
                    .doOnSuccess {
                        balanceProcessor.onNext(it)
                    }
        } else {
            // Cache hit, such as a known balance with forceRefresh false, returns without a
            // network call.
            Single.just(cachedBalance)
        }
    }

    /**
     * Work runs on subscription, not on call. Unauthorized users get the cache set to
     * BALANCE_UNKNOWN with no reload; authorized users send the flag to the throttled pipeline.
     */
    override fun refreshBalance(invalidateLastValue: Boolean): Completable {
        return Completable.fromCallable {
            if (!authUser().isAuthorized) {
                balanceProcessor.onNext(BALANCE_UNKNOWN)
            } else {
                updateProcessor.onNext(invalidateLastValue)
            }

            // Partial update from cache object
            if (invalidateLastValue) {
                // Ends the previous listener first, so repeated invalidating refreshes do not
                // stack websocket subscriptions.
                plDisposable?.takeIf { !it.isDisposed }?.dispose()
                if (authUser().isAuthorized) {
                    // Updates patch only a known cached balance; while the cache holds
                    // BALANCE_UNKNOWN, as just after invalidation before the reload lands, they
                    // are dropped. A stream error ends the listener silently.
                    plDisposable = getPnlChanges()
                            .observeOn(Schedulers.io())
                            .subscribe(
                                    { updEquity ->
                                        // Update the cached value and notify the subscribers
                                        balanceProcessor.value
                                                ?.takeIf{ it != BALANCE_UNKNOWN }
                                                ?.let {
                                                    // Deliver updated value to stream
                                                    balanceProcessor.onNext(it.copy(
                                                            investmentsEquity = updEquity.totalEquity,
                                                            investedAmount = updEquity.investmentAmount))
                                                }
                                    },
                                    {
                                        // By hide error we hide breaking change to stream
                                    }
                            )
                }
            }
        }
    }

    override fun subscribeForBalance(): Flowable<Balance> {
        // Consecutive equal values are suppressed, so a reload returning the same balance, or a
        // patch with unchanged numbers, does not notify subscribers again.
        return balanceProcessor.distinctUntilChanged()
    }

    override fun getUser() = investmentsApi
            .getUserData()
            .map(Mapper.INSTANCE::map)

    /**
     * Throws as soon as it is called, before any Single exists.
     */
    override fun getUserCountryCode(): Single<String> = throw IllegalStateException("Use App level repository")

    /**
     * Fixed value with no network request.
     */
    override fun getLegalEntityType(): Single<LegalEntityType> = Single.fromCallable { LegalEntityType.VC }

    override fun saveSubscription(subscription: PushSubscription): Completable =
            investmentsApi.saveSubscription(subscription)

    override fun getSubscriptions(): Single<List<PushSubscription>> =
            investmentsApi.getSubscriptions()
                    .map { it.subscriptions }

    override fun saveOrdersSubscription(accountId: Long, subscription: PushSubscription): Single<Boolean> =
            investmentsApi.saveOrdersSubscription(accountId, subscription)
                    .map { it.subscribed }

    override fun saveStarred(starred: List<StarredAccount>) =
            investmentsApi.syncStarred(SyncStarredAccountsRequest(starred.map(Mapper.INSTANCE::map).toList()))
                    .map { it.result }

    /**
     * A strategy with a null account throws at call time; otherwise it syncs a one-entry starred
     * list.
     */
    override fun saveStrategyStarred(strategy: Strategy): Single<List<Long>> =
            saveStarred(arrayListOf(StarredAccount(strategy.account!!, strategy.starred)))

    override fun getStarred() =
            investmentsApi.getStarred()
                    .map { it.result }

    override fun getFilterParams() =
            investmentsApi.getAccountFilterParams()
                    .map { it.params }

    override fun getPartnerLink() =
            investmentsApi.getPartnerLink()
                    .map { it.result?.let { LinkInputMapper.mapTo(it) } }

    override fun getStrategyShareLink(strategyId: Long) =
            investmentsApi.getStrategyPartnerLink(StrategyLinkRequest().withStrategyId(strategyId))
                    .map { it.result?.let { LinkInputMapper.mapTo(it) } }

    /** Listen equity changes */
    override fun getPnlChanges(): Flowable<Equity> {
        // The flatMap lambda runs per subscription, so each subscriber opens the socket and sends
        // auth on subscribe, with the auth disposable freed when the stream is disposed. Only text
        // frames that parse to a PortfolioConverter with data become Equity; a frame with null
        // text fails the stream. LATEST keeps only the newest equity when downstream is slow.
        return Flowable.just(true)
                .flatMap {
                    investmentsWs.portfolioEquity
                            .run {
                                CompositeDisposable().let { cd ->
                                    investmentsWs.portfolioEquity.open()
                                            .doOnSubscribe { cd.add(processAuth(this)) }
                                            .filter { it is WsEventTextMessage }
                                            .map { it as WsEventTextMessage }
                                            .map { mapToResult(it.text!!) }
                                            .filter { it is PortfolioConverter }
                                            .map { it as PortfolioConverter }
                                            .filter { it.data != null }
                                            .map { it.data }
                                            .map { Equity(it.totalEquity, it.investmentAmount) }
                                            .doOnDispose { cd.dispose() }
                                            .toFlowable(BackpressureStrategy.LATEST)
                                }
                            }
                }
    }


    // ============================================================================================
    // Private Methods
    private fun getBalanceInternal(): Single<Balance> {
        // Takes the result field of the balance response and maps it to Balance.
        return investmentsApi
                .userBalance
                .map { it.result }
                .map(Mapper.INSTANCE::map)
    }

    private fun logError(message: String) {
        System.err.println("Error: " + InvestmentsBalanceRepository::class.java.simpleName + "::" + message)
    }

    /**
     * With invalidate set, subscribers see BALANCE_UNKNOWN before the reload. A failed reload is
     * logged and turned into an empty result, so one failure does not end the pipeline and later
     * triggers still reload.
     */
    private fun observeBalanceRefreshTriggersInternal() = updateProcessor
            .observeOn(Schedulers.io())
            // Drop refresh requests that come in too often
            .throttleLatest(BALANCE_UPDATE_THROTTLE_MILLS, TimeUnit.MILLISECONDS)
            .flatMapMaybe { invalidate ->
                // Clear current out value
                if (invalidate) balanceProcessor.onNext(BALANCE_UNKNOWN)
                // Make request
                getBalanceInternal()
                        .subscribeOn(Schedulers.computation())
                        .toMaybe()
                        .doOnError { logError(it.message.toString()) }
                        .onErrorComplete()
                        .switchIfEmpty(Maybe.empty())
            }
            .subscribe({
                // Deliver value to stream
                balanceProcessor.onNext(it)
            }) {
                // Reached only if the trigger stream itself fails, after which no more refreshes
                // are handled.
                logError(it.message.toString())
            }

}
