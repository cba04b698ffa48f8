/*
 * Fills a card about a strategy's trader with a name, a summary of registration year and country,
 * an optional bio, a see-detail link, a reliability score and an identity-verified badge. bindTo
 * is the public entry point: it reads the strategy's manager, then hands the summary to
 * getManagerBriefDescription and the score block to displayReliabilityLevel. When the strategy has
 * no manager, only the name and the badge change, so the other views keep what an earlier bind put
 * there.
 */
package com.miralio.investments.presentation.strategy.detail.overview.view

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.miralio.investments.R
import com.google.android.material.card.MaterialCardView
import java.util.Calendar
import kotlin.math.abs
import unnamed.AboutTraderCardViewBinding
import unnamed.LocaleInfo
import unnamed.Manager
import unnamed.Manager.ReliabilityGroup
import unnamed.Manager.ReliabilityLevel
import unnamed.Strategy
import unnamed.ThemeColors
import unnamed.KeyboardUtils.gone
import unnamed.setDebounceClickListener
import unnamed.KeyboardUtils.setVisibleOrGone
import unnamed.KeyboardUtils.visible

class AboutTraderCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

    private val binding = AboutTraderCardViewBinding.inflate(LayoutInflater.from(context), this)

    private fun displayReliabilityLevel(reliabilityLevel: ReliabilityLevel?) {
        // A missing level, an insignificant one or one in the UNKNOWN group shows a greyed
        // calculating title and hides the score group, returning before any progress values are
        // set.
        if (reliabilityLevel == null || !reliabilityLevel.isSignificant || reliabilityLevel.group === ReliabilityGroup.UNKNOWN) {
            binding.tvReliabilityTitle.setTextColor(
                ThemeColors.getColor(context, R.attr.textColorDisabled)
            )
            binding.tvReliabilityTitle.text =
                resources.getString(R.string.strategy_details_reliability_level_calculating)
            gone(binding.reliabilityScoreGroup)
            return
        }

        visible(binding.reliabilityScoreGroup)
        binding.tvReliabilityTitle.setTextColor(
            ThemeColors.getColor(context, R.attr.textColorDark)
        )
        // The bar's maximum and progress come straight from the level; for example, max 100 with
        // value 72 fills 72 of 100.
        binding.pbReliabilityScore.max = reliabilityLevel.max
        binding.pbReliabilityScore.progress = reliabilityLevel.value

        when (reliabilityLevel.group) {
            ReliabilityGroup.HIGH -> {
                binding.tvReliabilityTitle.text =
                    resources.getString(R.string.strategy_details_reliability_level_high)
                binding.pbReliabilityScore.setIndicatorColor(
                    ThemeColors.getColor(
                        context,
                        R.attr.myProgressBarHigh
                    )
                )
            }
            ReliabilityGroup.MEDIUM -> {
                binding.tvReliabilityTitle.text =
                    resources.getString(R.string.strategy_details_reliability_level_medium)
                binding.pbReliabilityScore.setIndicatorColor(
                    ThemeColors.getColor(
                        context,
                        R.attr.myProgressBarMedium
                    )
                )
            }
            ReliabilityGroup.LOW -> {
                binding.tvReliabilityTitle.text =
                    resources.getString(R.string.strategy_details_reliability_level_low)
                binding.pbReliabilityScore.setIndicatorColor(
                    ThemeColors.getColor(
                        context,
                        R.attr.myProgressBarLow
                    )
                )
            }
            else -> {
            }
        }
        binding.tvScoreValue.text = reliabilityLevel.value.toString()

        // A zero or positive lag uses the accent colour with the arrow upright. A negative lag
        // greys it and turns the arrow upside down. The number shown is the absolute value, so a
        // lag of -3 reads as 3 with a flipped arrow.
        if (reliabilityLevel.valueLag >= 0) {
            binding.tvScoreDelta.setTextColor(
                ThemeColors.getColor(
                    context,
                    R.attr.colorAccent
                )
            )
            binding.imScoreDelta.setColorFilter(
                ThemeColors.getColor(context, R.attr.colorAccent),
                PorterDuff.Mode.SRC_IN
            )
            binding.imScoreDelta.rotation = 0f
        } else {
            binding.tvScoreDelta.setTextColor(
                ThemeColors.getColor(
                    context,
                    R.attr.textColorDisabled
                )
            )
            binding.imScoreDelta.setColorFilter(
                ThemeColors.getColor(context, R.attr.textColorDisabled),
                PorterDuff.Mode.SRC_IN
            )
            binding.imScoreDelta.rotation = 180f
        }
        binding.tvScoreDelta.text = abs(reliabilityLevel.valueLag).toString()
    }

    private fun getManagerBriefDescription(manager: Manager): String {
        val countryName = LocaleInfo.getLocalizedCountryNameByCode(manager.country)
        val countryPart: String =
            resources.getString(R.string.strategy_details_lives_in_format, countryName)
        // The year is read through the default Calendar instance and time zone. With no
        // registration date this part is empty; otherwise a space follows it so it joins the
        // country part.
        val registrationPart: String = manager.registrationDate?.let { date ->
            Calendar.getInstance()
                .apply {
                    time = date
                }
                .get(Calendar.YEAR)
        }?.let { year ->
            resources.getString(R.string.strategy_details_trades_with_miralio_format, year.toString())
        }?.plus(" ").orEmpty()
        return registrationPart + countryPart
    }

    fun bindTo(strategy: Strategy, aboutTraderClick: (View) -> Unit) {
        // The name is set even when manager is null, and a null value clears the text.
        binding.tvStrategyProviderName.text = strategy.manager?.name
        strategy.manager?.let { manager ->
            binding.tvStrategyProviderShortDescription.text =
                getManagerBriefDescription(manager)

            manager.bio?.let { bio ->
                bio.takeIf { it.isBlank().not() }
            }?.let { bio ->
                visible(binding.tvStrategyProviderDescription)
                binding.tvStrategyProviderDescription.text = bio
            } ?: gone(binding.tvStrategyProviderDescription)

            // A non-blank bio always shows see-detail and makes the whole card clickable. Without
            // a bio this happens only for a significant reliability level; otherwise the link is
            // hidden.
            if (manager.bio.isNullOrBlank()) {
                manager.reliabilityLevel?.let { reliabilityLevel ->
                    if (reliabilityLevel.isSignificant) {
                        visible(binding.tvSeeDetail)
                        binding.root.setDebounceClickListener(aboutTraderClick)
                    } else gone(binding.tvSeeDetail)
                } ?: gone(binding.tvSeeDetail)
            } else {
                visible(binding.tvSeeDetail)
                binding.root.setDebounceClickListener(aboutTraderClick)
            }
            displayReliabilityLevel(manager.reliabilityLevel)
        }
        // The badge follows kycPassed whether or not a manager is present.
        setVisibleOrGone(binding.tvIdentityVerified, strategy.kycPassed)
    }
}
