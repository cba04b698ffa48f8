/*
 * Formats a strategy list item around the attribute its category is sorted by. `of` maps a
 * category's ordering filter to one of four constants. Each constant supplies a title and headline
 * value for its own attribute, plus a compact line and a detailed line listing other attributes,
 * built with SpannableBuilder and the colour and icon span helpers at the bottom. Whenever
 * riskScore is null, both secondary lines collapse to a single "no activity" string in the
 * secondary colour, whatever the other fields hold.
 */
package unnamed

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan

import com.miralio.investments.R

enum class StrategyAttribute {
    /**
     * Headline is profitability narrowed with toInt, so a Double 12.9 shows as "12%" and null
     * shows as "0%".
     */
    GROWTH {
        override fun getMainAttributeTitle(context: Context): CharSequence = t(context, R.string.strategy_categories_filtered_label_growth)
        override fun getMainAttributeText(context: Context, strategy: StrategyShortDto): String = "${strategy.profitability?.toInt() ?: 0}%"
        // The compact line shows commission and risk and leaves out growth, which the headline
        // already shows. A "•" appended with spanIcon is drawn as the icon that replaces it, since
        // ImageSpan covers its text; a "•" with spanTextSecondary is a visible separator. Example:
        // commission 5.0 and risk 3 give "[icon] 5% • <risk label> 3".
        override fun getOtherMainAttributes(context: Context, strategy: StrategyShortDto): CharSequence {
            if (strategy.riskScore != null) {
                return SpannableBuilder()
                    .append("•", spanIcon(context, R.drawable.ic_commission_span))
                    .append(" ${strategy.commission?.toInt() ?: 0}%", spanTextPrimary(context)).append(" ")
                    .append("•", spanTextSecondary(context)).append(" ")
                    .append(t(context, R.string.strategy_categories_filtered_label_risk), spanTextSecondary(context))
                    .append(" ${strategy.riskScore}", spanOfRiskScore(context, strategy.riskScore))
                    .build()
            } else {
                // riskScore alone decides this fallback; commission or profitability values are
                // ignored when it is null.
                return SpannableBuilder()
                    .append(t(context, R.string.strategy_list_item_label_no_activity), spanTextSecondary(context))
                    .build()
            }
        }
        // The detailed line inserts the investor count between commission and risk, each pair
        // split by a secondary-coloured bullet.
        override fun getOtherDetailedAttributes(context: Context, strategy: StrategyShortDto): CharSequence {
            if (strategy.riskScore != null) {
                return SpannableBuilder()
                    .append("•", spanIcon(context, R.drawable.ic_commission_span))
                    .append(" ${strategy.commission?.toInt() ?: 0}%", spanTextPrimary(context)).append(" ")
                    .append("•", spanTextSecondary(context)).append(" ")

                    .append("•", spanIcon(context, R.drawable.ic_investors_span))
                    .append(" ${strategy.investors}", spanTextPrimary(context)).append(" ")
                    .append("•", spanTextSecondary(context)).append(" ")

                    .append(t(context, R.string.strategy_categories_filtered_label_risk), spanTextSecondary(context))
                    .append(" ${strategy.riskScore}", spanOfRiskScore(context, strategy.riskScore))
                    .build()
            } else {
                return SpannableBuilder()
                    .append(t(context, R.string.strategy_list_item_label_no_activity), spanTextSecondary(context))
                    .build()
            }
        }
    },
    /**
     * Sorting by risk: the headline is the coloured score itself, so the secondary lines list
     * commission, investors and growth instead.
     */
    RISK_SCORE {
        override fun getMainAttributeTitle(context: Context): CharSequence = t(context, R.string.strategy_categories_filtered_label_risk)
        // Narrows the declared CharSequence return to the builder's spannable type. A null score
        // renders "0", but null, not 0, is passed on for the colour.
        override fun getMainAttributeText(context: Context, strategy: StrategyShortDto): SpannableStringBuilder = SpannableBuilder()
            .append("${strategy.riskScore ?: 0}", spanOfRiskScore(context, strategy.riskScore))
            .build()
        // The compact line ends with growth and has no trailing space or separator, unlike the
        // pairs before it.
        override fun getOtherMainAttributes(context: Context, strategy: StrategyShortDto): CharSequence {
            if (strategy.riskScore != null) {
                return SpannableBuilder()
                    .append("•", spanIcon(context, R.drawable.ic_commission_span))
                    .append(" ${strategy.commission?.toInt() ?: 0}%", spanTextPrimary(context)).append(" ")
                    .append("•", spanTextSecondary(context)).append(" ")

                    .append("•", spanIcon(context, R.drawable.ic_growth_span))
                    .append(" ${strategy.profitability?.toInt() ?: 0}%", spanTextPrimary(context))
                    .build()
            } else {
                return SpannableBuilder()
                    .append(t(context, R.string.strategy_list_item_label_no_activity), spanTextSecondary(context))
                    .build()
            }
        }
        // Detailed order is commission, investors, growth, each followed by a separator except the
        // last.
        override fun getOtherDetailedAttributes(context: Context, strategy: StrategyShortDto): CharSequence {
            if (strategy.riskScore != null) {
                return SpannableBuilder()
                    .append("•", spanIcon(context, R.drawable.ic_commission_span))
                    .append(" ${strategy.commission?.toInt() ?: 0}%", spanTextPrimary(context)).append(" ")
                    .append("•", spanTextSecondary(context)).append(" ")

                    .append("•", spanIcon(context, R.drawable.ic_investors_span))
                    .append(" ${strategy.investors}", spanTextPrimary(context)).append(" ")
                    .append("•", spanTextSecondary(context)).append(" ")

                    .append("•", spanIcon(context, R.drawable.ic_growth_span))
                    .append(" ${strategy.profitability?.toInt() ?: 0}%", spanTextPrimary(context))
                    .build()
            } else {
                return SpannableBuilder()
                    .append(t(context, R.string.strategy_list_item_label_no_activity), spanTextSecondary(context))
                    .build()
            }
        }
    },
    /**
     * Sorting by investor count: the headline is that count, with null shown as "0".
     */
    INVESTORS {
        override fun getMainAttributeTitle(context: Context): CharSequence = t(context, R.string.strategy_categories_filtered_label_investors)
        override fun getMainAttributeText(context: Context, strategy: StrategyShortDto): String = "${strategy.investors ?: 0}"
        // The compact line puts growth first and risk second, and omits commission.
        override fun getOtherMainAttributes(context: Context, strategy: StrategyShortDto): CharSequence {
            if (strategy.riskScore != null) {
                return SpannableBuilder()
                    .append("•", spanIcon(context, R.drawable.ic_growth_span))
                    .append(" ${strategy.profitability?.toInt() ?: 0}%", spanTextPrimary(context)).append(" ")
                    .append("•", spanTextSecondary(context)).append(" ")
                    .append(t(context, R.string.strategy_categories_filtered_label_risk), spanTextSecondary(context))
                    .append(" ${strategy.riskScore ?: 0}", spanOfRiskScore(context, strategy.riskScore))
                    .build()
            } else {
                return SpannableBuilder()
                    .append(t(context, R.string.strategy_list_item_label_no_activity), spanTextSecondary(context))
                    .build()
            }
        }
        // Unlike the compact line, the detailed line puts commission first, then risk, then
        // growth; the investor count is left out because the headline carries it.
        override fun getOtherDetailedAttributes(context: Context, strategy: StrategyShortDto): CharSequence {
            if (strategy.riskScore != null) {
                return SpannableBuilder()
                    .append("•", spanIcon(context, R.drawable.ic_commission_span))
                    .append(" ${strategy.commission?.toInt() ?: 0}%", spanTextPrimary(context)).append(" ")
                    .append("•", spanTextSecondary(context)).append(" ")

                    .append(t(context, R.string.strategy_categories_filtered_label_risk), spanTextSecondary(context))
                    .append(" ${strategy.riskScore ?: 0}", spanOfRiskScore(context, strategy.riskScore)).append(" ")
                    .append("•", spanTextSecondary(context)).append(" ")

                    .append("•", spanIcon(context, R.drawable.ic_growth_span))
                    .append(" ${strategy.profitability?.toInt() ?: 0}%", spanTextPrimary(context))
                    .build()
            } else {
                return SpannableBuilder()
                    .append(t(context, R.string.strategy_list_item_label_no_activity), spanTextSecondary(context))
                    .build()
            }
        }
    },
    /**
     * Sorting by commission: the headline is commission narrowed with toInt plus "%", for example
     * 7.5 gives "7%" and null gives "0%".
     */
    COMMISSION {
        override fun getMainAttributeTitle(context: Context): CharSequence = t(context, R.string.strategy_categories_filtered_label_commission)
        override fun getMainAttributeText(context: Context, strategy: StrategyShortDto): String = "${strategy.commission?.toInt() ?: 0}%"
        // The compact line matches INVESTORS: growth, then risk. Commission is already in the
        // headline.
        override fun getOtherMainAttributes(context: Context, strategy: StrategyShortDto): CharSequence {
            if (strategy.riskScore != null) {
                return SpannableBuilder()
                    .append("•", spanIcon(context, R.drawable.ic_growth_span))
                    .append(" ${strategy.profitability?.toInt() ?: 0}%", spanTextPrimary(context)).append(" ")
                    .append("•", spanTextSecondary(context)).append(" ")

                    .append(t(context, R.string.strategy_categories_filtered_label_risk), spanTextSecondary(context))
                    .append(" ${strategy.riskScore ?: 0}", spanOfRiskScore(context, strategy.riskScore))
                    .build()
            } else {
                return SpannableBuilder()
                    .append(t(context, R.string.strategy_list_item_label_no_activity), spanTextSecondary(context))
                    .build()
            }
        }
        // The detailed line is investors, risk and growth, so commission, shown in the headline,
        // never repeats.
        override fun getOtherDetailedAttributes(context: Context, strategy: StrategyShortDto): CharSequence {
            if (strategy.riskScore != null) {
                return SpannableBuilder()
                    .append("•", spanIcon(context, R.drawable.ic_investors_span))
                    .append(" ${strategy.investors}", spanTextPrimary(context)).append(" ")
                    .append("•", spanTextSecondary(context)).append(" ")

                    .append(t(context, R.string.strategy_categories_filtered_label_risk), spanTextSecondary(context))
                    .append(" ${strategy.riskScore ?: 0}", spanOfRiskScore(context, strategy.riskScore)).append(" ")
                    .append("•", spanTextSecondary(context)).append(" ")

                    .append("•", spanIcon(context, R.drawable.ic_growth_span))
                    .append(" ${strategy.profitability?.toInt() ?: 0}%", spanTextPrimary(context))
                    .build()
            } else {
                return SpannableBuilder()
                    .append(t(context, R.string.strategy_list_item_label_no_activity), spanTextSecondary(context))
                    .build()
            }
        }
    };

    companion object {
        /**
         * A null category, a missing filter list or no "ordering" key gives "", which falls to
         * GROWTH. find takes the first matching key if several exist. Because only suffixes are
         * compared, any prefix still matches, e.g. "-risk_score" gives RISK_SCORE. None of the
         * four suffixes ends with another, so the order of the branches does not change the
         * outcome.
         */
        fun of(category: StrategyCategory?): StrategyAttribute {
            // Chooses the attribute by the suffix of the category's "ordering" filter value
            val ordering = category?.filter?.filters?.find { it.key == "ordering" }?.value?.toString() ?: ""
            return when {
                ordering.endsWith("growth") -> GROWTH
                ordering.endsWith("risk_score") -> RISK_SCORE
                ordering.endsWith("investors_count") -> INVESTORS
                ordering.endsWith("commission") -> COMMISSION
                else -> GROWTH
            }
        }
    }

    /**
     * Each helper call builds a new span object, so every append gets its own instance. Colours
     * are read from the context's current theme attributes.
     */
    fun spanTextPrimary(context: Context): ForegroundColorSpan = ForegroundColorSpan(ThemeColors.getColor(context, android.R.attr.textColorPrimary))
    fun spanTextSecondary(context: Context): ForegroundColorSpan = ForegroundColorSpan(ThemeColors.getColor(context, android.R.attr.textColorSecondary))
    /**
     * Vertical alignment 0 is ImageSpan's bottom alignment.
     */
    fun spanIcon(context: Context, iconRes: Int): ImageSpan = ImageSpan(context, iconRes, 0)
    /**
     * The default 0 applies only when the argument is omitted. Every caller here passes
     * strategy.riskScore explicitly, so a null score reaches RiskScoreColors as null.
     */
    fun spanOfRiskScore(context: Context, riskScore: Int? = 0): ForegroundColorSpan = RiskScoreColors.spanOfRiskScore(context, riskScore)

    /**
     * Context.getString returns a plain String, so any styling in the resource is dropped before
     * the builder applies its own span.
     */
    fun t(context: Context, res: Int): CharSequence = context.getString(res)
    /**
     * Each constant overrides these four methods: the column title, the headline value, the
     * compact secondary line and the detailed secondary line.
     */
    abstract fun getMainAttributeTitle(context: Context): CharSequence
    abstract fun getMainAttributeText(context: Context, strategy: StrategyShortDto): CharSequence
    abstract fun getOtherMainAttributes(context: Context, strategy: StrategyShortDto): CharSequence
    abstract fun getOtherDetailedAttributes(context: Context, strategy: StrategyShortDto): CharSequence
}
