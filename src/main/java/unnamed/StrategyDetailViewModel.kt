package unnamed

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.miralio.investments.R
import io.reactivex.Completable
import io.reactivex.functions.Consumer

/**
 * The strategy details screen: the strategy and filter it was opened with, the tab to open, share
 * link, star, the partner link and add-to-favorites hints, and the about-trader entry.
 */
class StrategyDetailViewModel(
    val state: AppState,
    private val userRepository: UserApi,
    private val settingsRepository: UserPreferences,
    private val strategyRepository: TradingApi,
    private val urlsRepository: UrlsRepository,
    private val router: Navigator2,
    val strategy: Strategy,
    val filter: Strategy.Filter?,
    tabIndex: StrategyDetailTab?,
    val isNavigatedViaDeepLink: Boolean,
    private val remoteConfig: FeatureConfig,
) : BaseViewModel(state.app) {

    val strategyLiveData = MutableLiveData<StrategyOverviewData>()
    val shareUrlLinkLiveData = ConsumableLiveData<Pair<PartnerLink2, Strategy>>()
    val partnerLinkHintLiveData = ConsumableLiveData<Boolean>()
    val addToFavoritesHintLiveData = ConsumableLiveData<Boolean>()
    val tabSelectionLiveData = ConsumableLiveData<StrategyDetailTab>()
    val traderBioLiveData = MutableLiveData<Boolean>()

    /** The signed-in user manages this strategy. */
    val isMyStrategy: Boolean
        get() = strategy.manager?.userUid != null && strategy.manager?.userUid == state.authUser.uid

    init {
        strategyLiveData.value = StrategyOverviewData(strategy, filter)
        tabIndex?.let { tabSelectionLiveData.setValue(it) }
        traderBioLiveData.value = remoteConfig.featureBioEnabled && !strategy.manager?.bio.isNullOrBlank()
        showHints()
    }

    /**
     * The partner link hint comes first, once, for a signed-in user; after it has been shown the
     * add-to-favorites hint is shown once. Neither shows on a screen opened from a deep link.
     */
    private fun showHints() {
        if (isNavigatedViaDeepLink) return
        val partnerHint = if (state.authUser.isAuthorized) settingsRepository.partnerLinkHintShown else io.reactivex.Single.just(true)
        subscribeBy(partnerHint, { shown ->
            if (!shown) partnerLinkHintLiveData.postValue(true) else showAddToFavoritesHint()
        }, showProgress = false)
    }

    private fun showAddToFavoritesHint() {
        subscribeBy(
            settingsRepository.onBoardingShows.flatMapCompletable { shows ->
                if (shows.addToFavoritesHint) Completable.complete()
                else {
                    addToFavoritesHintLiveData.postValue(true)
                    settingsRepository.saveOnBoardingShows(shows.copy(addToFavoritesHint = true))
                }
            },
            showProgress = false
        )
    }

    fun onPartnerLinkHintShown(learnMorePressed: Boolean) {
        subscribeBy(settingsRepository.savePartnerLinkHintShown(true), showProgress = false)
        if (learnMorePressed) {
            // The programme's screen reads its source back under InviteFriendsModule.ARGUMENT_SOURCE.
            router.navigateTo(R.id.action_to_invite_friends, Bundle().apply { putSerializable("ARGUMENT_SOURCE", ProgramSource.MAIN) })
        }
    }

    fun onShareStrategyClick() {
        val account = strategy.account ?: return
        Analytics.event("strategy_detail_share_clicked", "strategy_id", account)
        subscribeBy(userRepository.getStrategyShareLink(account), { link ->
            shareUrlLinkLiveData.postValue(Pair(link, strategy))
        })
    }

    fun toggleStarred(strategy: Strategy, consumer: Consumer<Strategy>? = null) {
        // The flag flips before the save; the consumer gets the strategy once the save succeeds.
        strategy.starred = !strategy.starred
        subscribeBy(
            userRepository.saveStrategyStarred(strategy).doOnError { strategy.starred = !strategy.starred },
            { consumer?.accept(strategy) },
            showProgress = false
        )
    }

    fun onAboutTraderClick() = router.navigateTo(
        R.id.action_strategy_details_to_about_trader,
        AboutTraderModule.bundleArgs(strategy)
    )

    override fun onBackPressed() = router.back()
}
