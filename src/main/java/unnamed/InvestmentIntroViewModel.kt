/*
 * On dismiss, stores that the investment intro was shown and, only after that save completes,
 * posts true to closeLiveDate.
 */
package unnamed

class InvestmentIntroViewModel(
    val state: AppState,
    private val settingsRepository: UserPreferences
) : BaseViewModel(state.app) {

    val closeLiveDate = DefaultValueLiveData<Boolean>()

    fun onDismissClicked() {
        subscribeBy(
            settingsRepository.saveInvestmentDetailsIntroShown(true),
            onComplete = {
                closeLiveDate.postValue(true)
            }
        )
    }
}
