/*
 * Shows a trader's name, country flag, origin line and biography, with controls to translate the
 * biography. bindTo connects the translation control's buttons to the view model and observes four
 * LiveData streams. Strategy updates fill in the provider details. The translation, original and
 * error streams swap the biography text and set the control's TranslationState. A translate
 * request shows the progress layout, which stays up until one of those three streams delivers a
 * value.
 */
package com.miralio.investments.presentation.strategy.detail.redesign.about

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.miralio.investments.R

import kotlin.jvm.JvmOverloads

import unnamed.AboutTraderBinding
import unnamed.TranslationState
import unnamed.FlagUriProvider
import unnamed.ViewLifecycleOwner
import unnamed.FirebaseLanguageHelper
import unnamed.Strategy
import unnamed.TraderViewModel
import unnamed.CountryNames
import unnamed.loadWithBorder
import unnamed.gone
import unnamed.visible
import unnamed.invisible

class AboutTraderRedesignView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
): ConstraintLayout(context, attrs) {

    /**
     * Passing this as the parent attaches the inflated layout directly into this ConstraintLayout.
     */
    private val binding: AboutTraderBinding =
        AboutTraderBinding.inflate(LayoutInflater.from(context),this)

    /**
     * The progress layout stays visible until showTranslatedBio, showOriginalBio or
     * onTranslationError hides it again.
     */
    private fun onTranslateButtonClicked(viewModel: TraderViewModel) {
        binding.traderBioTextView.invisible()
        binding.layoutTranslationProgress.visible()
        // The same language code is computed for both the request and the analytics event.
        viewModel.translateManagerBio(FirebaseLanguageHelper.getLanguageCodeForFirebase(context))
        viewModel.sendAnalytics("bio", FirebaseLanguageHelper.getLanguageCodeForFirebase(context))
    }

    private fun updateStrategyProviderInfo(strategy: Strategy) {
        binding.strategyProviderName.text = strategy.manager?.name
        // The flag and origin text are only written when a country code exists, so a missing
        // country leaves any earlier values in place.
        strategy.manager?.country?.let { code ->
            binding.flagView.loadWithBorder(
                flagUri = FlagUriProvider.getFlagUriForCountryCode(code),
                borderWidth = resources.getDimensionPixelSize(R.dimen.size_2).toFloat()
            )
            binding.fromCountry.text = resources.getString(
                R.string.fund_details_trader_from,
                CountryNames.getLocalizedCountryNameByCode(code)
            )
        }
        // A null, empty or blank biography hides both the text and the translation control.
        strategy.manager?.bio?.takeIf { it.isNotBlank() }?.let { bio ->
            binding.traderBioTextView.visible()
            binding.translationControlView.visible()
            binding.traderBioTextView.setUnderlinedLinks(bio)
        } ?: run {
            binding.traderBioTextView.gone()
            binding.translationControlView.gone()
        }
    }

    /**
     * Translate and retry run the same request, and cancel and revert both restore the original.
     * Every observer is scoped to viewLifecycleOwner.
     */
    fun bindTo(viewLifecycleOwner: ViewLifecycleOwner, viewModel: TraderViewModel) {
        binding.translationControlView.run {
            setOnTranslateClickListener { onTranslateButtonClicked(viewModel) }
            setOnRetryClickListener { onTranslateButtonClicked(viewModel) }
            setOnCancelClickListener { viewModel.showOriginalManagerBio() }
            setOnRevertClickListener { viewModel.showOriginalManagerBio() }
        }
        viewModel.managerBioTranslation.observe(viewLifecycleOwner) { showTranslatedBio(it) }
        viewModel.managerBioOriginal.observe(viewLifecycleOwner) { showOriginalBio(it) }
        viewModel.managerBioTranslationError.observe(viewLifecycleOwner) { onTranslationError(it) }
        viewModel.strategyLiveData.observe(viewLifecycleOwner) { onStrategyChanged(it) }
    }

    private fun showOriginalBio(bio: String) {
        binding.run {
            translationControlView.setState(TranslationState.Original)
            layoutTranslationProgress.gone()
            traderBioTextView.run {
                visible()
                setUnderlinedLinks(bio)
            }
        }
    }

    /**
     * Differs from showOriginalBio only in the state passed to the translation control.
     */
    private fun showTranslatedBio(bio: String) {
        binding.run {
            translationControlView.setState(TranslationState.Translated)
            layoutTranslationProgress.gone()
            traderBioTextView.run {
                visible()
                setUnderlinedLinks(bio)
            }
        }
    }

    // Hides the progress and shows the bio again; the error state is set only when translation failed
    private fun onTranslationError(hasError: Boolean) {
        if (hasError) {
            binding.translationControlView.setState(TranslationState.Error)
        }
        binding.layoutTranslationProgress.gone()
        binding.traderBioTextView.visible()
    }

    private fun onStrategyChanged(strategy: Strategy?) {
        updateStrategyProviderInfo(strategy!!)
    }
}
