/*
 * Drives a three-step sign-up screen for a ForcedRegistrationView, going from country to email to
 * password. View callbacks store input in the private fields and recompute whether Continue is
 * enabled, and onContinueClick moves the flow forward. The email step is first checked with
 * loginManager.validateEmail, and the password step sends loginManager.registration.
 * navigateToStep is the one place that changes currentStep, renders the step and logs the screen
 * change. Async calls are tied to the presenter lifecycle under string keys, and destroy reports a
 * failed registration unless registerUser succeeded.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import com.miralio.android.auth.R
import com.miralio.android.auth.presentation.passcode.SetPassCodeFragment
import io.reactivex.Single

class RegistrationPresenter(
    private val emailPatternValidator: EmailValidator,
    private val countryRepository: CountryProvider,
    private val loginManager: AuthManager,
    private val router: Navigator2,
    private val loginData: LoginData?,
    private val featuresRepository: FeaturesRepository
) : BasePresenter<ForcedRegistrationView>() {

    private var country: PartnerDetails? = null
    private var emailInput: String? = null
    private var passwordAccepted = false
    private var passwordInput: String? = null
    private var registrationCompleted = false
    /**
     * Starts at COUNTRY; setView renders whatever step is current, so the step is kept across a
     * view being reattached.
     */
    private var currentStep = RegistrationStep.COUNTRY
    /**
     * Starts accepted, so on the country step Continue depends only on a country being chosen
     * until the user unchecks the declaration.
     */
    private var declarationAccepted = true

    init {
        getDefaultCountry()

        Analytics.activateScreen(eventByStep(currentStep))
        Analytics.event("registration_started")
    }

    /**
     * Continue is enabled per step: COUNTRY needs a country and the declaration, EMAIL needs a
     * pattern-valid address, and PASSWORD uses the validity flag the view passed in.
     */
    private fun checkContinueButtonEnable() {
        val isContinueButtonEnabled = when (currentStep) {
            RegistrationStep.COUNTRY -> country != null && declarationAccepted
            RegistrationStep.EMAIL -> emailPatternValidator.isValid(emailInput).valid
            RegistrationStep.PASSWORD -> passwordAccepted
        }
        view?.setContinueButtonEnable(isContinueButtonEnabled)
    }

    private fun eventByStep(step: RegistrationStep) =
        when (step) {
            RegistrationStep.COUNTRY -> "signup_country_form"
            RegistrationStep.EMAIL -> "signup_email_form"
            RegistrationStep.PASSWORD -> "signup_password_form"
        }

    /**
     * The fetched country goes through onCountrySelected, so its arrival also renders the COUNTRY
     * step and re-evaluates Continue; completion without a value is ignored by NoOpAction.
     */
    private fun getDefaultCountry() {
        countryRepository.getCurrentCountry()
            .attachToLifecycle(this, "DEFAULT_COUNTRY")
            .applySchedulers()
            .subscribe(
                {
                    country = it
                    view?.showSelectedCountry(country)
                    onCountrySelected(country)
                },
                ::onOuterError,
                NoOpAction,
            )
    }

    /**
     * Logs an "_activated" event with the previous screen only when the step changes, e.g. EMAIL
     * to PASSWORD logs signup_password_form_activated with signup_email_form; otherwise it still
     * re-renders the step with its stored value and refreshes Continue.
     */
    private fun navigateToStep(step: RegistrationStep) {
        val data = when (step) {
            RegistrationStep.COUNTRY -> country?.name
            RegistrationStep.EMAIL -> emailInput
            RegistrationStep.PASSWORD -> passwordInput
        }
        if (currentStep != step) {
            Analytics.eventWithPreviousScreen(
                eventByStep(step) + "_activated",
                eventByStep(currentStep)
            )
            currentStep = step
        }
        view?.showStep(step, data)
        checkContinueButtonEnable()
    }

    /**
     * countryName receives country?.code from onContinueClick. The locale language subtag is
     * resolved first and then sent with email and password; progress shows for the call's
     * duration, and success sets registrationCompleted before routing to passcode setup with
     * bundleArgs(true).
     */
    @SuppressLint("CheckResult")
    private fun registerUser(countryName: String, email: String, pass: String) {
        Single.fromCallable(LanguageCodeCallable)
            .flatMap { language -> loginManager.registration(email, pass, countryName, language) }
            .applySchedulers()
            .attachToLifecycle(this, "REGISTRATION")
            .doOnSubscribe { view.showProgress(true) }
            .doFinally { view.showProgress(false) }
            .subscribe(
                {
                    Analytics.event("registration_completed")
                    registrationCompleted = true
                    router.navigateTo(R.id.action_registration_to_set_passcode, SetPassCodeFragment.bundleArgs(true))
                },
                ::onOuterError,
            )
    }

    /**
     * Does nothing when no email was entered; on success the flow moves on to PASSWORD.
     */
    private fun validateRegisteredEmail() {
        loginManager.validateEmail(emailInput ?: return)
            .applySchedulers()
            .attachToLifecycle(this, "VALIDATE_EMAIL")
            .doOnSubscribe { view?.showProgress(true) }
            .doFinally { view?.showProgress(false) }
            .subscribe(
                { navigateToStep(RegistrationStep.PASSWORD) },
                {
                    // An ApiException whose message contains NOT_UNIQUE sends the user to sign-in
                    // with the email under ARGUMENT_EMAIL; other API messages are shown as they
                    // are, and anything else gets a generic string.
                    if (it is ApiException && it.message?.contains(VALIDATE_EMAIL_CODE_ALREADY_REGISTERED) == true) {
                        val args = Bundle().apply { putString(ARGUMENT_EMAIL, emailInput) }
                        router.navigateTo(R.id.action_registration_to_sign_in_with_account, args)
                    } else if (it is ApiException && it.message != null) {
                        view?.showSnackError(it.message!!)
                    } else {
                        view?.showSnackError(R.string.auth_dialog_try_later_title)
                    }
                }
            )
    }

    // region Screen events

    override fun destroy() {
        // Reported whenever the presenter is destroyed before registerUser succeeded, including
        // when the user leaves early.
        if (!registrationCompleted) {
            Analytics.event("registration_failed")
        }
        super.destroy()
    }

    // endregion

    // region callbacks

    fun onBackPressed(): Boolean {
        // At COUNTRY the view decides, and false is returned with no view; the other steps go back
        // one step and return true.
        when (currentStep) {
            RegistrationStep.COUNTRY -> return view?.onForceRegistrationFinishActivity() ?: false
            RegistrationStep.EMAIL -> navigateToStep(RegistrationStep.COUNTRY)
            RegistrationStep.PASSWORD -> {
                // Cleared so that the PASSWORD step later renders with no stored password.
                passwordInput = null
                navigateToStep(RegistrationStep.EMAIL)
            }
        }
        return true
    }

    fun onOpenAgreement(context: Context, agreementLink: AgreementType) {
        // A country-specific link wins; with no country or no link, the agreement type's own url
        // is opened.
        val link = when (agreementLink) {
            AgreementType.CLIENT_AGREEMENT -> country?.clientAgreement
            AgreementType.PARTNERSHIP_AGREEMENT -> country?.partnershipAgreement
            AgreementType.GENERAL_BUSINESS_TERMS -> country?.businessTerms
        }
        log("onOpenAgreement: {} - {}", link, agreementLink)
        context.openUrl(link ?: agreementLink.url, context.getString(agreementLink.label))
    }

    fun onCountrySelected(country: PartnerDetails?) {
        this.country = country
        view?.showSelectedCountry(country)
        navigateToStep(RegistrationStep.COUNTRY)
        // The analytics property is set only for a non-null country, though null still clears the
        // selection.
        country?.let {
            Analytics.addUserProperties(mapOf("country" to it.code))
        }
    }

    fun onChangeCountryClick() {
        view.showCountryPicker(country)
    }

    fun onDeclarationCheck(checked: Boolean) {
        declarationAccepted = checked
        view?.showAgreementError(!declarationAccepted)
        checkContinueButtonEnable()
    }

    fun onEmailInput(input: String) {
        emailInput = input
        checkContinueButtonEnable()
    }

    fun onPasswordInput(input: String, isValid: Boolean) {
        passwordInput = input
        passwordAccepted = isValid
        checkContinueButtonEnable()
    }

    fun onContinueClick() {
        when (currentStep) {
            // The declaration is not rechecked here; it only affects whether the button is
            // enabled.
            RegistrationStep.COUNTRY -> if (country != null) {
                navigateToStep(RegistrationStep.EMAIL)
            }
            RegistrationStep.EMAIL -> if (emailPatternValidator.isValid(emailInput).valid) {
                validateRegisteredEmail()
            }
            // Passes the country code, email and password to registerUser through whenNonNull.
            RegistrationStep.PASSWORD -> whenNonNull(country?.code, emailInput, passwordInput, ::registerUser)
        }
    }

    override fun setView(view: ForcedRegistrationView) {
        super.setView(view)
        // Re-renders the current step so a newly attached view shows the stored input and button
        // state.
        navigateToStep(currentStep)
    }

    fun onSignInClicked() = router.navigateTo(R.id.fragment_sign_in)

    companion object {
        // Bundle key under which the email is handed to the sign-in screen.
        const val ARGUMENT_EMAIL = "ARGUMENT_EMAIL"
        private const val VALIDATE_EMAIL_CODE_ALREADY_REGISTERED = "NOT_UNIQUE"
    }
}
