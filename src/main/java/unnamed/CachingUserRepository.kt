/*
 * Serves user data by delegating to UserApi, wrapping some calls in keyed caches and overlaying
 * locally pending starred changes. Starred reads merge the cached server list with the sync list
 * kept by SyncStarredWorker, while saveStrategyStarred only adds to that sync list. User profile
 * loads go through one background thread and block the caller until done. Most other methods pass
 * straight through to the API.
 */
package unnamed

import com.miralio.investments.work.SyncStarredWorker
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import java.util.ArrayList
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import unnamed.UserProfile.Balance
import unnamed.UserProfile.Equity

class CachingUserRepository(
    val state: AppState,
    val repository: UserApi
) : BaseRepository(), UserRepository {

    @Deprecated("Replace with another solution caouse this may block the thread for a while")
    val serialExecutor = Executors.newSingleThreadExecutor()

    override fun getFilterParams(): Single<List<QueryFilter.FilterParams>> = cachable(
        "IUserRepository#getFilterParams(${state.authUser.jwtToken})",
        repository.getFilterParams(),
        -1
    )

    override fun getLegalEntityType(): Single<LegalEntityType> = cachable(
        "IUserRepository#getLegalEntityType(${state.authUser.jwtToken})",
        repository.getLegalEntityType(),
        -1
    )

    /**
     * Keyed by uid rather than token, so the key stays the same across new tokens for one user.
     */
    override fun getPartnerLink(): Single<PartnerLink2> = cachable(
        "IUserRepository#getPartnerLink(${state.authUser.uid})",
        repository.getPartnerLink(),
        -1
    )

    override fun getPnlChanges(): Flowable<Equity> {
        return repository.getPnlChanges()
    }

    override fun getStarred(): Single<List<Long>> {
        // Signed-out users get an empty base list without touching the API; the pending local
        // changes below are still applied.
        val apiResult = if (state.authUser.isAuthorized) cachable(
            "IUserRepository#getStarred(${state.authUser.jwtToken})",
            repository.getStarred(),
            3
        ) else {
            Single.just(listOf<Long>())
        }
        // Pending local changes: add the starred accounts, then drop the unstarred ones
        val syncList = SyncStarredWorker.getSyncList(state.app)
        val starredAccounts = Single.just(
            syncList.filter { it.starred }.map(StarredAccount::account)
        )
        val unstarredAccounts = Single.just(
            syncList.filter { !it.starred }.map(StarredAccount::account)
        )
        // Union first and difference last, so a pending unstar wins. Example: API [1, 2], pending
        // starred 3, pending unstarred 2 gives [1, 2, 3], then [1, 3].
        return apiResult
            .zipWith(starredAccounts, DistinctUnion)
            .zipWith(unstarredAccounts, DistinctDifference)
    }

    object DistinctUnion : BiFunction<List<Long>, List<Long>, List<Long>> {
        override fun apply(t1: List<Long>, t2: List<Long>) = (t1 + t2).distinct()
    }

    object DistinctDifference : BiFunction<List<Long>, List<Long>, List<Long>> {
        /**
         * List minus removes every occurrence of each t2 element.
         */
        override fun apply(t1: List<Long>, t2: List<Long>) = (t1 - t2).distinct()
    }

    override fun getBalance(refresh: Boolean): Single<Balance> = repository.getBalance(refresh)

    override fun getStrategyShareLink(strategyId: Long): Single<PartnerLink2> =
        repository.getStrategyShareLink(strategyId)

    override fun getSubscriptions(): Single<List<PushSubscription>> = repository.getSubscriptions()

    /**
     * Blocks the subscribing thread until the profile load finishes on serialExecutor.
     */
    override fun getUser(): Single<UserProfile> = Single.fromCallable(SerialUserCallable())

    /**
     * Tries the signed-in user's country, then AndroidUtils.getUserCountry, then the locale; null
     * or blank counts as missing at each step.
     */
    override fun getUserCountryCode(): Single<String> = Single.fromCallable {
        var country = state.authUser.country
        if (country.isNullOrBlank()) {
            country = AndroidUtils.getUserCountry(state.app)
            if (country.isNullOrBlank()) country = AndroidUtils.getCountryFromLocale(state.app)
        }
        country
    }

    override fun refreshBalance(refresh: Boolean): Completable = repository.refreshBalance(refresh)

    override fun saveOrdersSubscription(
        strategyId: Long,
        subscription: PushSubscription
    ): Single<Boolean> = repository.saveOrdersSubscription(strategyId, subscription)

    override fun saveStarred(starred: List<StarredAccount>): Single<List<Long>> =
        repository.saveStarred(starred)

    /**
     * Logs the analytics event, wraps the strategy as a one-item StarredAccount list and queues it
     * in the sync list without calling the API. The result is the accounts that addToSyncList
     * returns.
     */
    override fun saveStrategyStarred(strategy: Strategy): Single<List<Long>> =
        Single.fromCallable(StrategyCallable(strategy))
            .map(StarredEventLogger(strategy))
            .map(StarredAccountMapper)
            .map { starredList ->
                SyncStarredWorker.addToSyncList(state.app, starredList).map(StarredAccount::account).toList()
            }

    override fun saveSubscription(subscription: PushSubscription): Completable =
        repository.saveSubscription(subscription)

    override fun subscribeForBalance(): Flowable<Balance> = repository.subscribeForBalance()

    inner class SerialUserCallable : Callable<UserProfile> {

        override fun call(): UserProfile {
            // Future.get waits for the executor thread; failures arrive wrapped in
            // ExecutionException.
            return serialExecutor
                .submit(CachedUserCallable())
                .get()
        }

        inner class CachedUserCallable : Callable<UserProfile> {
            /**
             * The predicate is true only with a deposit and a fully passed KYC; a missing KYC
             * counts as false.
             */
            override fun call() = cached(repository.getUser(), "IUserRepository#getUser(${state.authUser.uid})", 5, -1) {
                it.hasDeposit && it.kyc?.isFullyPassed() ?: false
            }.blockingGet()
        }
    }

    class StrategyCallable(private val strategy: Strategy) : Callable<Strategy> {
        override fun call() = strategy
    }

    class StarredEventLogger(private val strategy: Strategy) : Function<Strategy, Strategy> {
        override fun apply(it: Strategy): Strategy {
            // The event name comes from the constructor's strategy, not the mapped item; the item
            // passes through unchanged.
            val s = if (strategy.starred) "marked_as_favorite" else "removed_from_favorite"
            Analytics.event(s, *ScreenTracker.toParams(strategy, withOpenTrades = false))
            return it
        }
    }

    object StarredAccountMapper : Function<Strategy, ArrayList<StarredAccount>> {
        /**
         * A null account throws here, and map turns that into an error on the Single.
         */
        override fun apply(it: Strategy) = arrayListOf(StarredAccount(it.account!!, it.starred))
    }
}
