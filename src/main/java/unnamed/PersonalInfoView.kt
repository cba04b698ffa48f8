package unnamed

/** "Fill in your personal details" step after registration, driven by PersonalInfoPresenter. */
interface PersonalInfoView : BaseView {

    fun completeAndNavigateToKyc()

    fun onAuthCompleted()
}
