/*
 * Holds the state of one strategy's details screen in LiveData fields and sends user actions to
 * the navigator. Construction seeds the strategy and a filter copy that leaves out the strategy's
 * own account, then starts loading symbols. Later calls post refreshed details, translation
 * results and starred changes from repository requests run through the base class's subscribeBy.
 * The filter in data is read by several methods, and only copies of it are changed.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.miralio.investments.R
import io.reactivex.functions.Consumer

class StrategyDetailsViewModel(
    val state: AppState,
    val strategyRepository: TradingApi,
    private val userRepository: UserApi,
    private val localizationRepository: LocalizationRepository,
    val data: StrategyOverviewData,
    private val remoteConfig: FeatureConfig,
    private val router: Navigator2
) : BaseViewModel(state.app) {

    val strategyLiveData = MutableLiveData<Strategy>()
    /**
     * Stays null when data.filter is null.
     */
    val filterWithExcludeLiveData = MutableLiveData<Strategy.Filter?>()
    val symbolsLiveData = MutableLiveData<SymbolList?>()
    /**
     * Holds the translated text first and the original description second.
     */
    val translateDescriptionLiveData = MutableLiveData<Pair<String, String>>()
    /**
     * For each translate request this moves to LOADING, then to LOADED_NOT_EMPTY or LOADED_ERROR.
     */
    val translationLoadingLiveData = MutableLiveData<LoadState>()

    init {
        strategyLiveData.value = data.strategy
        // Copy of the filter that leaves out this strategy's own account
        data.filter?.let { filter ->
            filterWithExcludeLiveData.value =
                filter.copy().apply { accountNotIn = data.strategy.account?.let { listOf(it) } }
        }
        getSymbols()
    }


    private fun getSymbols() {
        // With no account no request is made, so symbolsLiveData keeps its null starting value.
        data.strategy.account?.let { account ->
            subscribeBy(
                strategyRepository.getSymbols(account),
                symbolsLiveData::postValue
            )
        }
    }

    fun isTraderBioFeatureEnabled() = remoteConfig.featureBioEnabled

    fun onAboutTraderClick() = router.navigateTo(
        R.id.action_strategy_details_to_about_trader,
        AboutTraderModule.bundleArgs(data.strategy)
    )

    fun onSeeAllSimilarClicked() {
        // Does nothing when there is no filter.
        data.filter?.copy()?.let {
            // Like init, this sets accountNotIn on a copy rather than on the shared filter
            // itself.
            data.strategy.account?.let { account -> it.accountNotIn = listOf(account) }
            val args = StrategyScreenModule.bundleArgs(
                it,
                string(R.string.strategy_details_label_similar_strategies).toString()
            )
            router.navigateTo(R.id.action_strategy_details_to_strategies_filtered, args)
        }
    }

    fun onStrategyClicked(strategy: Strategy) = router.navigateTo(
        R.id.action_strategy_details_to_strategy_details,
        StrategyDetailModule.bundleArgs(strategy, data.filter)
    )

    fun onTranslateDescriptionClicked() {
        // With no account, or with a null or blank description, the click does nothing: no
        // analytics event and no loading state.
        val account = data.strategy.account ?: return
        data.strategy.description?.takeIf { it.isNotBlank() }?.let { description ->

            Analytics.event(
                "strategy_detail_translation_btn_clicked", hashMapOf(
                    "user_language" to LocaleInfo.language,
                    "strategy_account" to data.strategy.account
                )
            )
            translationLoadingLiveData.postValue(LoadState.LOADING)
            subscribeBy(
                localizationRepository.getDescriptionTranslation(account, description),
                { result ->
                    translateDescriptionLiveData.postValue(Pair(result, description))
                    translationLoadingLiveData.postValue(LoadState.LOADED_NOT_EMPTY)
                },
                {
                    translationLoadingLiveData.postValue(LoadState.LOADED_ERROR)
                }
            )
        }
    }

    fun toggleStarred(strategy: Strategy, consumer: Consumer<Strategy>? = null) {
        // The flag is flipped before the save so the change shows at once. The error callback
        // flips it back, so a failed save restores the earlier value, and the consumer runs only
        // after a successful save.
        strategy.starred = !strategy.starred
        subscribeBy(
            userRepository.saveStrategyStarred(strategy).observeOn(viewScheduler),
            { consumer?.accept(strategy) },
            { strategy.starred = !strategy.starred },
            showProgress = false
        )
    }

    fun update(strategy: Strategy) {
        // account!! throws a NullPointerException before any request is made if the strategy has
        // no account.
        subscribeBy(strategyRepository.getDetails(strategy.account!!, data.filter), {
            // Copies the caller's starred flag onto the fetched details, so a refresh keeps the
            // local starred state.
            it.starred = strategy.starred
            strategyLiveData.postValue(it)
            PushDeepLinkViewModel.publishChange(it)
        })
    }
}
