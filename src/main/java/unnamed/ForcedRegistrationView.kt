/*
 * Operations a registration screen must offer: toolbar mode, switching steps with an optional
 * transition tag, progress, snackbar errors from a resource id or plain text, country picking and
 * agreement validation.
 */
package unnamed

interface ForcedRegistrationView : BaseView {
    fun showToolbar(show: Boolean)

    fun setToolbarForForcedRegistration(forced: Boolean)

    fun showStep(step: RegistrationStep, transitionTag: String? = null)

    fun showProgress(show: Boolean)

    fun showSnackError(messageRes: Int)

    fun showSnackError(message: String)

    fun showCountryPicker(selectedCountry: PartnerDetails? = null)

    fun showAgreementError(show: Boolean)

    fun setContinueButtonEnable(enable: Boolean)

    fun showSelectedCountry(partnerDetails: PartnerDetails?)

    fun onForceRegistrationFinishActivity(): Boolean
}
