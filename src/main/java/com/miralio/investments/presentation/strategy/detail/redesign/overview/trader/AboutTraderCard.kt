/*
 * Shows a strategy manager's name, country flag with a localized "from" line, reliability level
 * and bio, and sends taps on the card to the profile tab. bindTo observes the view model's
 * strategy LiveData for the given lifecycle owner. Each emitted Strategy passes through
 * updateTraderInfo, which decides per section whether it is visible or gone based on which manager
 * fields are null or blank. A debounced click on the whole card reports the tap to the shared
 * actions and then switches tabs.
 */
package com.miralio.investments.presentation.strategy.detail.redesign.overview.trader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.miralio.investments.R
import unnamed.AboutTraderCardBinding
import androidx.core.content.ContextCompat
import unnamed.CountryFlags
import unnamed.CountryNames
import unnamed.FaqViewModel
import unnamed.Strategy
import unnamed.StrategyBannerActions
import unnamed.ViewLifecycleOwner
import unnamed.gone
import unnamed.loadWithBorder
import unnamed.setDebounceClickListener
import unnamed.visible

internal class AboutTraderCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = AboutTraderCardBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Clickable and focusable are set in code so the ripple foreground reacts to presses whatever
     * the XML attributes say.
     */
    init {
        binding.root.apply {
            isClickable = true
            isFocusable = true
            setBackgroundResource(R.drawable.bg_stroked_rounded_16dp)
            foreground = ContextCompat.getDrawable(context, R.drawable.bg_ripple_rounded)
        }
    }

    fun bindTo(
        viewModel: FaqViewModel,
        sharedViewModel: StrategyBannerActions,
        lifecycleOwner: ViewLifecycleOwner,
    ) {
        // Each emission sets every section to visible or gone, so a later Strategy that lacks a
        // field hides what an earlier one showed.
        viewModel.strategyLiveData.observe(lifecycleOwner) { en -> updateTraderInfo(en) }

        binding
            .root
            .setDebounceClickListener { onProfileClicked(sharedViewModel) }
    }

    private fun updateTraderInfo(en: Strategy) {
        binding.strategyProviderName.text = en.manager?.name

        // The flag and "from" text are shown only when a country is present; with a null country
        // they are hidden.
        en.manager?.country?.let { country ->
            binding.flagView.visible()
            binding.fromCountry.visible()
            // The border width comes from the size_2 dimension, converted to pixels.
            binding
                .flagView
                .loadWithBorder(
                    CountryFlags.getFlagUriForCountryCode(country),
                    borderWidth = resources.getDimensionPixelSize(R.dimen.size_2).toFloat()
                )

            binding
                .fromCountry
                .text = resources.getString(
                    R.string.fund_details_trader_from,
                    CountryNames.getLocalizedCountryNameByCode(country)
                )
        } ?: run {
            binding.flagView.gone()
            binding.fromCountry.gone()
        }

        val manager = en.manager
        val reliabilityLevel = manager?.reliabilityLevel
        // The level view is shown only when both manager and reliabilityLevel are non-null.
        // Otherwise the empty placeholder takes its place.
        if (manager != null && reliabilityLevel != null) {
            binding.emptyTrlView.gone()
            binding.trlView.visible()
            binding.trlView.bindTo(reliabilityLevel)
        } else {
            binding.emptyTrlView.visible()
            binding.trlView.gone()
        }

        // A blank bio such as "   " is hidden just like a null one.
        en.manager?.bio?.takeIf { it.isNotBlank() }?.let { bio ->
            binding.traderBioTextView.visible()
            binding.traderBioTextView.text = bio
        } ?: binding.traderBioTextView.gone()
    }

    /**
     * The tap is reported with the "profile_preview" source first, and only then is tab 3
     * selected.
     */
    private fun onProfileClicked(sharedViewModel: StrategyBannerActions) {
        sharedViewModel.onTraderBioClicked("profile_preview")
        sharedViewModel.selectTab(3)
    }
}
