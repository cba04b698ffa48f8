/*
 * Shows a strategy's manager bio and translates it on request. A translate click reads the bio,
 * posts a loading state, then posts either the translation paired with the original text and a
 * loaded state, or an error state.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

class StrategyBioTranslationViewModel(
    state: AppState,
    private val localizationRepository: LocalizationRepository,
    private val data: StrategyState, private val router: Navigator
) : BaseViewModel(state.app) {

    val strategyLiveData = MutableLiveData<Strategy>().apply { value = data.strategy }
    val translateDescriptionLiveData = MutableLiveData<Pair<String, String>>()

    val translationLoadingLiveData = MutableLiveData<LoadState>()

    fun getOriginalBio(): String {

        // Falls back to an empty string when there is no manager or no bio, which the translate
        // path then treats as nothing to translate.
        return data.strategy.manager?.bio ?: ""
    }

    override fun onBackPressed() {
        router.back()
    }

    fun onTranslateBioClicked() {

        // A whitespace-only bio becomes null, so no request is made and no loading state is
        // posted.
        val description = getOriginalBio().takeIf { it.isNotBlank() }

        if (description != null) {

            // Without an account id nothing happens, not even a loading state.
            data.strategy.account?.let { accountId ->

                translationLoadingLiveData.postValue(LoadState.LOADING)

                val observable = localizationRepository.getDescriptionTranslation(accountId, description)
                subscribeBy(observable, {

                    // The original is sent along with the translation, so the observer gets both
                    // texts together.
                    translateDescriptionLiveData.postValue(it to description)
                    translationLoadingLiveData.postValue(LoadState.LOADED_NOT_EMPTY)

                }, {

                    translationLoadingLiveData.postValue(LoadState.LOADED_ERROR)
                })
            }
        }
    }
}
