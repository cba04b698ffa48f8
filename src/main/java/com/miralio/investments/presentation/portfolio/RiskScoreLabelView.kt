/*
 * Shows a one-line risk label: the text is a secondary-coloured title followed by a space and the
 * score in its own span. A tinted bullet sits at the start, and a warning icon at the end appears
 * only for HIGH scores. The score is bucketed by RiskLevel, and anything outside 0..10 hides the
 * view with invisible, so it keeps its space.
 */
package com.miralio.investments.presentation.portfolio

import android.content.Context
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.widget.TextView
import com.miralio.investments.R
import unnamed.SpannableBuilder
import unnamed.StringUtils
import unnamed.ThemeColors
import unnamed.TradeLabels
import unnamed.getString
import unnamed.invisible
import unnamed.setTintDrawable
import unnamed.visible

internal class RiskScoreLabelView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : TextView(context, attrs, defStyleAttr) {

    /**
     * The initial 0 does not go through the setter, so nothing is drawn until risk changes.
     * Assigning 0 first is skipped as unchanged.
     */
    var risk: Int? = 0
        set(value) {
            if (field == value) return
            field = value
            updateLayout()
        }

    init {
        maxLines = 1
    }

    /**
     * For example, risk 7 gives MEDIUM: a bullet tinted colorNegativeSecondary and no warning
     * icon. Risk 11 or null gives UNKNOWN, which hides the view.
     */
    private fun updateLayout() {
        val level = RiskLevel.fromInt(risk)
        if (level != RiskLevel.UNKNOWN) {
            val levelColor = ThemeColors.getColor(context, level.colorAttr)
            val levelDrawable = resources.getDrawable(R.drawable.risk_score_bullet, null).setTintDrawable(levelColor)
            val warningDrawable = if (level == RiskLevel.HIGH) resources.getDrawable(R.drawable.risk_score_warning, null) else null
            text = SpannableBuilder().append(getString(R.string.strategy_list_item_label_risk), ForegroundColorSpan(ThemeColors.getColor(context, R.attr.textColorSecondary)))
                .append(StringUtils.builder(' ').append(risk).toString(), TradeLabels.spanOfRiskScore(context, risk))
                .build()
            // Passing null for the end drawable clears a warning icon left over from an earlier
            // HIGH score.
            setCompoundDrawablesWithIntrinsicBounds(levelDrawable, null, warningDrawable, null)
            visible()
        } else {
            invisible()
        }
    }

    enum class RiskLevel(val colorAttr: Int = 0) {
        LOW(R.attr.colorAccentSecondary),
        MEDIUM(R.attr.colorNegativeSecondary),
        HIGH(R.attr.colorNegative),
        UNKNOWN;

        companion object {
            /**
             * The ranges are inclusive, so 5 is LOW and 9 is HIGH. Negative values, values above
             * 10 and null all map to UNKNOWN, whose default colorAttr of 0 is never read.
             */
            fun fromInt(integer: Int?): RiskLevel {
                return when (integer) {
                    in 0..5 -> LOW
                    in 6..8 -> MEDIUM
                    in 9..10 -> HIGH
                    else -> UNKNOWN
                }
            }
        }
    }

}
