/*
 * Registration screen that moves the user through country, email and password steps. It shows the
 * input group for the current step and sends every click, text change and checkbox change to the
 * presenter. The presenter drives the screen back through the ForcedRegistrationView methods. A
 * country is picked in a dialog fragment that targets this fragment; its result comes back through
 * onActivityResult and goes to the presenter. showSelectedCountry then refreshes the country name,
 * flag and agreement links. Password rules are built once in onViewCreated, and each password
 * change carries the latest validation result.
 */
package com.miralio.android.auth.presentation.registration

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.miralio.android.auth.R
import com.miralio.android.auth.presentation.base.ToolbarTogglerFragment
import com.miralio.android.auth.presentation.registration.country.CountryPickerFragment
import kotlinx.android.synthetic.main.fragment_registration.*
import unnamed.AgreementType
import unnamed.BackPressHelper
import unnamed.BackPressedHandler
import unnamed.CallbackTextWatcher
import unnamed.ColorResolver
import unnamed.CountryModel
import unnamed.CountryFlagProvider
import unnamed.ForcedRegistrationView
import unnamed.RegistrationPresenter
import unnamed.RegistrationStep
import unnamed.TextInputValidator
import unnamed.ToolbarConfigurator
import unnamed.animateText
import unnamed.animateVisibility
import unnamed.dpToPx
import unnamed.getColorAttr
import unnamed.gone
import unnamed.loadWithBorder
import unnamed.setClickableSpan
import unnamed.setDebounceClickListener
import unnamed.setVisibleOrGone
import unnamed.visible

/**
 * Implements BackPressedHandler as well as the view contract, so the host can send back presses
 * here before handling them itself.
 */
class RegistrationFragment : ToolbarTogglerFragment<ForcedRegistrationView, RegistrationPresenter>(false), ForcedRegistrationView,
    BackPressedHandler {

    override fun getLayoutResource() = R.layout.fragment_registration


    /**
     * Makes the agreement's localized label clickable in the accent color, and a tap asks the
     * presenter to open that agreement. The label text is passed in rather than a character range.
     */
    private fun createClickableAgreementLink(string: SpannableString, link: AgreementType) {
        val label = getString(link.label)

        string.setClickableSpan(
            label,
            getColorAttr(context, R.attr.textColorAccent),
            { presenter.onOpenAgreement(requireContext(), link) }
        )
    }

    /**
     * Link text is shown only once a country is known; a null country clears the text.
     */
    private fun setupAgreementLinksSpannable(country: CountryModel?) {
        if (country != null) {
            val clientAgreement = getString(AgreementType.CLIENT_AGREEMENT.label)
            val generalTerms = getString(AgreementType.GENERAL_BUSINESS_TERMS.label)
            val partnershipAgreement = getString(AgreementType.PARTNERSHIP_AGREEMENT.label)
            // The format receives the same three labels that are made clickable below, so each
            // span refers to text that really appears in the string.
            val string = getString(
                R.string.auth_register_agreement_format, clientAgreement, generalTerms, partnershipAgreement
            )

            val spannable = SpannableString(string)

            createClickableAgreementLink(spannable, AgreementType.CLIENT_AGREEMENT)
            createClickableAgreementLink(spannable, AgreementType.GENERAL_BUSINESS_TERMS)
            createClickableAgreementLink(spannable, AgreementType.PARTNERSHIP_AGREEMENT)

            // Without LinkMovementMethod, the clickable spans would not receive taps in the
            // TextView.
            tvAgreement.movementMethod = LinkMovementMethod.getInstance()
            tvAgreement.text = spannable
        } else {
            tvAgreement.text = null
        }
    }


    override fun getScreenName() = "signup_form"

    /**
     * Shows the group for the given step and hides the others. data pre-fills the email or
     * password field, and the branch picks the title resource.
     */
    override fun showStep(step: RegistrationStep, data: String?) {
        val titleRes = when (step) {
            RegistrationStep.COUNTRY -> {
                grCountry.visible()
                grEmail.gone()
                tilPassword.gone()
                // Opening through a deep link uses a join title instead of the country-selection
                // title.
                if (arguments?.getBoolean(EXTRA_NAVIGATED_VIA_DEEP_LINK) == true) {
                    R.string.auth_register_join_title
                } else {
                    R.string.auth_register_select_country_title
                }
            }
            RegistrationStep.EMAIL -> {
                etEmail.apply {
                    setText(data)
                    // Puts the caret after the pre-filled text; null data puts it at 0.
                    setSelection(data?.length ?: 0)
                    requestFocus()
                }

                grEmail.visible()
                grCountry.gone()
                tilPassword.gone()
                // The agreement error is hidden on the email and password steps but is left as it
                // is on the country step.
                tvAgreementError.gone()
                R.string.auth_register_select_email_title
            }
            RegistrationStep.PASSWORD -> {
                etPassword.apply {
                    setText(data)
                    setSelection(data?.length ?: 0)
                    requestFocus()
                }
                tilPassword.visible()
                grCountry.gone()
                grEmail.gone()
                tvAgreementError.gone()
                R.string.auth_register_select_password_title
            }
        }

        // The step label shows the step's own stepNumber, not a position computed here.
        tvStep.text = getString(R.string.auth_sign_up_view_label_step, step.stepNumber.toString())
        tvTitle.text = getString(titleRes)
    }

    override fun setContinueButtonEnable(enable: Boolean) {
        btnContinue.isEnabled = enable
    }

    override fun showToolbar(show: Boolean) {
        updateToolbarVisibility(show)
    }

    override fun showProgress(show: Boolean) {
        progress.setVisibleOrGone(show)
    }

    override fun showSelectedCountry(country: CountryModel?) {
        // Skips UI updates once the fragment's state has been saved. A null country still clears
        // the name and the links, but it does not touch the flag, which keeps the previous image.
        if (!isStateSaved) {
            tvCountryName.animateText(country?.name)
            setupAgreementLinksSpannable(country)

            if (country != null) {
                ivFlag.loadWithBorder(
                    CountryFlagProvider.getFlagUriForCountryCode(country.code),
                    dpToPx(1f).toFloat(),
                    getColorAttr(R.attr.myDividerLight)
                )
            }
        }
    }

    override fun showAgreementError(show: Boolean) {
        tvAgreementError.animateVisibility(show)
    }

    /**
     * Removes any picker already added under the same tag, so a repeated call does not stack
     * dialogs. commitAllowingStateLoss lets the removal go through even after state has been
     * saved.
     */
    override fun showCountryPicker(country: CountryModel?) {
        val fragmentManager = requireFragmentManager()
        val oldCountryPickerFragment: Fragment? = fragmentManager.findFragmentByTag("CountryPickerFragment")
        if (oldCountryPickerFragment != null) {
            fragmentManager.beginTransaction().remove(oldCountryPickerFragment).commitAllowingStateLoss()
        }
        CountryPickerFragment.newInstance(country).apply {
            // The target fragment and request code make the picker's result arrive in this
            // fragment's onActivityResult.
            setTargetFragment(this@RegistrationFragment, RC_SELECTED_COUNTRY)
            show(requireFragmentManager(), "CountryPickerFragment")
        }
    }

    override fun showSnackError(@StringRes messageRes: Int) {
        showSnack(getString(messageRes))
    }

    override fun showSnackError(message: String) {
        showSnack(message)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == RC_SELECTED_COUNTRY && resultCode == Activity.RESULT_OK) {
            // The safe cast hands the presenter null when the extra is missing or is not a
            // CountryModel.
            presenter.onCountrySelected(data?.getSerializableExtra(EXTRA_SELECTED_COUNTRY) as? CountryModel)
        }
    }

    /**
     * Whether the activity may finish during forced registration is decided by BackPressHelper's
     * confirmation check.
     */
    override fun onForceRegistrationFinishActivity(): Boolean {
        return BackPressHelper.checkBackPressConfirmation(requireActivity())
    }

    /**
     * The presenter's return value tells the caller whether the back press was consumed.
     */
    override fun onFragmentBackPressed(): Boolean { return presenter.onBackPressed() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        btnChange.setDebounceClickListener { presenter.onChangeCountryClick() }
        vCountryClickArea.setDebounceClickListener { presenter.onChangeCountryClick() }
        btnContinue.setDebounceClickListener { presenter.onContinueClick() }
        btnSignIn.setDebounceClickListener { presenter.onSignInClicked() }

        // Each rule pairs a pattern with a hint label and a bullet shown in the default, valid or
        // invalid color. The final rule is an anonymous RegexRule so that it can override only the
        // highlighting flag.
        val passwordWrapper = TextInputValidator(tilPassword).withDefaultColor(
            ColorResolver.getColor(requireContext(), R.attr.textColorSecondary))
            .withInvalidColor(ColorResolver.getColor(requireContext(), R.attr.colorNegative))
            .withValidColor(ColorResolver.getColorAccent(requireContext()))
            .withDefaultBullet(R.drawable.auth_bullet_default)
            .withInvalidBullet(R.drawable.auth_bullet_invalid)
            .withValidBullet(R.drawable.auth_bullet_valid)
            .withRegexRule(".{8,}", getString(R.string.auth_sign_up_email_view_label_password_length))
            .withRegexRule("([a-z]+(.+|)[A-Z]+)|([A-Z]+(.+|)[a-z]+)", getString(R.string.auth_sign_up_email_view_label_password_both_cases))
            .withRegexRule("(\\d+.?\\D+)|(\\D+.?\\d+)", getString(R.string.auth_sign_up_email_view_label_password_symbols))
            .withRule(object : TextInputValidator.RegexRule(
                "^[0-9a-zA-Z]*$",
                getString(R.string.auth_sign_up_email_view_label_password_specials)
            ) {
                // Turns on automatic highlighting for the rule that allows only letters and
                // digits.
                override fun isAutoHighligt(): Boolean {
                    return true
                }
            })
            .apply()
        // Every edit of the email field is forwarded to the presenter as it happens.
        etEmail.addTextChangedListener(CallbackTextWatcher { presenter.onEmailInput(it) })
        etPassword.addTextChangedListener(CallbackTextWatcher {
            // validate() runs on every password change, so the presenter always gets the text
            // together with its current rule result.
            presenter.onPasswordInput(it, passwordWrapper.validate())
        })
        // Checkbox changes go straight to the presenter, which can decide about the agreement
        // error shown by showAgreementError.
        cbDeclaration.setOnCheckedChangeListener { _, isChecked -> presenter.onDeclarationCheck(isChecked) }
    }


    override fun setToolbarForForcedRegistration(forced: Boolean) {
        // Only non-forced registration gets the default toolbar with a back action; forced mode
        // leaves the toolbar untouched here.
        if(!forced) {
            ToolbarConfigurator.defaultWithBack(toolbar, { activity?.onBackPressed() })
        }
    }

    companion object {
        /**
         * Request code checked in onActivityResult to recognize the country picker's result.
         */
        const val RC_SELECTED_COUNTRY = 10

        /**
         * Intent and argument keys; they are internal so that code in the same module, such as the
         * picker, can use the same keys.
         */
        internal const val EXTRA_SELECTED_COUNTRY = "EXTRA_SELECTED_COUNTRY"
        internal const val EXTRA_NAVIGATED_VIA_DEEP_LINK = "EXTRA_NAVIGATED_VIA_DEEP_LINK"
    }
}
