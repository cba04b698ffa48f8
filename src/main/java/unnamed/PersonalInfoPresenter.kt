package unnamed

/**
 * Offers to fill in personal details (KYC) right after sign-up; "not now" and back finish the
 * login as it is.
 */
class PersonalInfoPresenter : BasePresenter<PersonalInfoView>() {

    init {
        Analytics.activateScreen("kyc_suggest")
    }

    fun onFillInClicked() {
        Analytics.event("kyc_suggest_fill_in")
        view?.completeAndNavigateToKyc()
    }

    fun onNotNowClicked() {
        Analytics.event("kyc_suggest_not_now")
        view?.onAuthCompleted()
    }

    fun onBackPressed() {
        onNotNowClicked()
    }
}
