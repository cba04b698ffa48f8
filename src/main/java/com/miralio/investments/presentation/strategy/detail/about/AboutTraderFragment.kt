/*
 * Shows a trader's profile: name, a line with the registration year and country of residence, a
 * country flag, and a bio whose links are clickable and which can switch between original and
 * translated text. bind sets the toolbar, observes the strategy to fill the profile, then calls
 * setupBioTranslation to observe the translated text and its loading state. The Translate and Show
 * Original clicks, the strategy observer and the loading observer all write to the same bio view
 * and button states. Whichever runs last decides what is shown.
 */
package com.miralio.investments.presentation.strategy.detail.about

import android.text.util.Linkify
import com.miralio.investments.R
import com.miralio.presentation.mvvm.MvvmFragment
import java.util.Calendar
import kotlinx.android.synthetic.main.fragment_about_trader.*
import unnamed.CountryFlagProvider
import unnamed.LiveDataObserver
import unnamed.LoadState
import unnamed.LocaleInfo
import unnamed.Strategy
import unnamed.StrategyBioTranslationViewModel
import unnamed.ToolbarConfigurator as ToolbarPresets
import unnamed.gone
import unnamed.invisible
import unnamed.load
import unnamed.setDebounceClickListener
import unnamed.visible

class AboutTraderFragment : MvvmFragment<StrategyBioTranslationViewModel>() {
    override fun getViewModelType() = StrategyBioTranslationViewModel::class.java

    override fun getLayoutResource() = R.layout.fragment_about_trader

    /** Show/hide views that indicate state loading. */
    private fun setTranslateLoading(loadingState: LoadState) {
        // LOADING uses invisible rather than gone, so the bio keeps its space behind the shimmer.
        // LOADING leaves the buttons alone, so they keep the state set by the Translate click.
        when (loadingState) {
            LoadState.LOADED_EMPTY -> {
                tvBio.visible()
                shimmerTranslation.gone()
                updateTranslationButtons(false)
            }
            LoadState.LOADING -> {
                tvBio.invisible()
                shimmerTranslation.visible()
            }
            LoadState.LOADED_NOT_EMPTY -> {
                shimmerTranslation.gone()
                tvBio.visible()
                updateTranslationButtons(true)
            }
            LoadState.LOADED_ERROR -> {
                shimmerTranslation.gone()
                tvBio.visible()
                updateTranslationButtons(false)
            }
        }
    }

    /** Set shown text in Bio TextView and make links in it clickable. */
    private fun setBioText(text: CharSequence) {
        tvBio.text = text
        // Links are added to the text just set, so every new text must pass through this method to
        // stay clickable. Linkify.ALL covers web URLs, email addresses and phone numbers among
        // others.
        Linkify.addLinks(tvBio, Linkify.ALL)
    }

    override fun bind(viewModel: StrategyBioTranslationViewModel) {
        ToolbarPresets.defaultWithBack(toolbar, { viewModel.onBackPressed() })

        viewModel.strategyLiveData.observe(viewLifecycleOwner, object : LiveDataObserver<Strategy> {
            override fun onChanged(value: Strategy?) {
                // A null strategy or manager returns early and leaves whatever was shown before.
                val strategy = value ?: return
                val manager = strategy.manager ?: return
                tvTraderName.text = manager.name
                // The year comes from a Calendar in the default time zone. For example, a date in
                // 2018 gives 2018, and the line becomes the formatted string with "2018" followed
                // by a newline.
                val year = manager.registrationDate?.let {
                    Calendar.getInstance().also { calendar -> calendar.time = it }.get(
                        Calendar.YEAR
                    )
                }
                // With no registration date this is empty, so the description holds only the
                // residence line.
                val traderMiralioText = year?.let {
                    getString(
                        R.string.strategy_details_trades_with_miralio_format,
                        year.toString()
                    ) + "\n"
                }.orEmpty()
                val residenceText = getString(R.string.strategy_details_lives_in_format,
                    LocaleInfo.getLocalizedCountryNameByCode(manager.country))
                tvAboutTraderDescription.text = traderMiralioText + residenceText
                ivFlag.load(CountryFlagProvider.getFlagUriForCountryCode(manager.country))

                // Each strategy emission puts the original bio back, even if a translation was
                // showing, but the buttons are not reset here.
                setBioText(viewModel.getOriginalBio())
                // The view is only hidden here. Nothing in this class makes it visible again.
                if (!strategy.kycPassed) {
                    tvIdentityVerified.gone()
                }
            }
        })
        setupBioTranslation()
    }

    private fun setupBioTranslation() {
        viewModel.translateDescriptionLiveData.observe(
            viewLifecycleOwner,
            object : LiveDataObserver<Pair<String, String>> {
                override fun onChanged(pair: Pair<String, String>?) {
                    // Only the first value of the pair is shown. A null emission keeps the current
                    // text.
                    if (pair != null) {
                        setBioText(pair.first)
                    }
                }
            })
        viewModel.translationLoadingLiveData.observe(
            viewLifecycleOwner,
            object : LiveDataObserver<LoadState> {
                override fun onChanged(loadingState: LoadState) {
                    setTranslateLoading(loadingState)
                }
            })

        btnTranslate.setDebounceClickListener {
            viewModel.onTranslateBioClicked()
            // Show Original is enabled at once, before the translation arrives. A later
            // LOADED_EMPTY or LOADED_ERROR enables Translate again.
            updateTranslationButtons(true)
        }
        btnShowOriginal.setDebounceClickListener {
            setBioText(viewModel.getOriginalBio())
            // Reuses the LOADED_EMPTY branch to show the bio, hide the shimmer and enable
            // Translate.
            setTranslateLoading(LoadState.LOADED_EMPTY)
        }
    }

    /** If bio text is translated - enable Show Original button, disable Translate; otherwise the reverse. */
    private fun updateTranslationButtons(isTranslated: Boolean) {
        btnShowOriginal.isEnabled = isTranslated
        btnTranslate.isEnabled = !isTranslated
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
