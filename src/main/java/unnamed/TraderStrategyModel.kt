/*
 * Screen model for a trader strategy. It precomputes the name, the post count and a styled
 * attributes line from a Strategy at construction. The attributes line is built with SpanBuilder:
 * an icon and profitability, an icon and investor count, then a risk label and score, separated by
 * secondary-colored dots. Colors come from the theme of the given context.
 */
package unnamed

import android.content.Context
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.miralio.investments.R
import unnamed.SpannableBuilder as SpanBuilder

/**
 * All fields are computed once from the constructor arguments, so a change to the strategy needs a
 * new instance.
 */
data class TraderStrategyModel(val context: Context, val strategy: Strategy, val id: Int) {
    /**
     * A null strategy name becomes an empty string.
     */
    val name: CharSequence = strategy.name.orEmpty()
    val posts: CharSequence = strategy.messageCount.toString()
    /**
     * Each "•" carrying an ImageSpan is drawn as its icon, while the plain "•" entries are
     * separators. Profitability is truncated toward zero, so 12.7 is shown as 12. A null risk
     * score is shown as 0.
     */
    val attrs: CharSequence = SpanBuilder()
        .append("•", spanIcon(context, R.drawable.ic_growth_span))
        .append(" ${strategy.profitability?.toInt()}", spanTextPrimary(context)).append(" ")
        .append("•", spanTextSecondary(context)).append(" ")
        .append("•", spanIcon(context, R.drawable.ic_investors_span))
        .append(" ${strategy.investors}", spanTextPrimary(context)).append(" ")
        .append("•", spanTextSecondary(context)).append(" ")
        .append(resolveText(context, R.string.strategy_categories_filtered_label_risk), spanTextSecondary(context))
        .append(" ${strategy.riskScore ?: 0}", spanOfRiskScore(context, strategy.riskScore))
        .build()

    /**
     * ALIGN_BOTTOM places the icon on the line's bottom.
     */
    private fun spanIcon(context: Context, @DrawableRes iconRes: Int): ImageSpan = ImageSpan(context, iconRes, ImageSpan.ALIGN_BOTTOM)

    /**
     * Color selection is delegated to TradeLabels for the given score.
     */
    private fun spanOfRiskScore(context: Context, riskScore: Int? = 0): ForegroundColorSpan = TradeLabels.spanOfRiskScore(context, riskScore)

    private fun spanTextPrimary(context: Context): ForegroundColorSpan = ForegroundColorSpan(ThemeColors.getColor(context, android.R.attr.textColorPrimary))
    private fun spanTextSecondary(context: Context): ForegroundColorSpan = ForegroundColorSpan(ThemeColors.getColor(context, android.R.attr.textColorSecondary))
    private fun resolveText(context: Context, @StringRes res: Int): CharSequence = context.getString(res)
}
