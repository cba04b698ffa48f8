/*
 * Declares the user account calls as RxJava types: Single for one-shot reads and for saves that
 * return data, Completable where only completion matters, and Flowable for ongoing balance and PnL
 * updates.
 */
package unnamed

import io.reactivex.Completable
import io.reactivex.Flowable
import unnamed.QueryFilter.FilterParams
import unnamed.UserProfile.Balance
import unnamed.UserProfile.Equity
import io.reactivex.Single

interface UserApi {

    fun getUser(): Single<UserProfile>

    fun getPartnerLink(): Single<PartnerLink2>

    fun getStrategyShareLink(strategyId: Long): Single<PartnerLink2>

    fun saveSubscription(subscription: PushSubscription): Completable

    fun saveStarred(starred: List<StarredAccount>): Single<List<Long>>

    fun saveStrategyStarred(strategy: Strategy): Single<List<Long>>

    fun getStarred(): Single<List<Long>>

    fun getUserCountryCode(): Single<String>

    fun getBalance(essential: Boolean): Single<Balance>

    fun subscribeForBalance(): Flowable<Balance>

    /**
     * Callers may omit essential, which defaults to false; Kotlin does not let overriding
     * implementations declare a different default.
     */
    fun refreshBalance(essential: Boolean = false): Completable

    fun getPnlChanges(): Flowable<Equity>

    fun saveOrdersSubscription(productId: Long, subscription: PushSubscription): Single<Boolean>

    fun getLegalEntityType(): Single<LegalEntityType>

    fun getFilterParams(): Single<List<FilterParams>>

    fun getSubscriptions(): Single<List<PushSubscription>>
}
