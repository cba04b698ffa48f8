package unnamed

import unnamed.Filters.FilterParams
import unnamed.UserProfile.Balance
import unnamed.UserProfile.Equity

interface UserApi {

    fun getUser(): h10<UserProfile>

    fun getPartnerLink(): h10<PartnerLink2>

    fun getStrategyShareLink(strategyId: Long): h10<PartnerLink2>

    fun saveSubscription(subscription: PushSubscription): M00

    fun saveStarred(starred: List<StarredAccount>): h10<List<Long>>

    fun saveStrategyStarred(strategy: Strategy): h10<List<Long>>

    fun getStarred(): h10<List<Long>>

    fun getUserCountryCode(): h10<String>

    /**
     * essential is passed through by the caller; refreshBalance defaults it to false.
     */
    fun getBalance(essential: Boolean): h10<Balance>

    fun subscribeForBalance(): S00<Balance>

    fun refreshBalance(essential: Boolean = false): M00

    fun getPnlChanges(): S00<Equity>

    /**
     * Unlike saveSubscription, this subscription is tied to one product id and reports a Boolean
     * result.
     */
    fun saveOrdersSubscription(productId: Long, subscription: PushSubscription): h10<Boolean>

    fun getLegalEntityType(): h10<LegalEntityType>

    fun getFilterParams(): h10<List<FilterParams>>

    fun getSubscriptions(): h10<List<PushSubscription>>
}
