/*
 * Turns filter ranges into display labels, counts the applied strategy filters and loads country
 * flags. Range fields use -1 (growth presets) or any negative value (formatRange) for an open end.
 * loadFlag hands the image to FlagDrawableTarget, which passes the loaded Drawable to the caller's
 * callback.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.style.ForegroundColorSpan
import com.miralio.investments.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

object FilterFormatter {

    fun formatNumberOfInvestorsPreset(range: IndexRange): CharSequence = "${range.from}+"

    /**
     * Open ends give one-sided labels: from=10, to=20 gives "10-20%", from=-1, to=5 gives "<5%",
     * and from=50, to=-1 gives ">50%".
     */
    fun formatGrowthPreset(range: IndexRange): CharSequence = when {
        range.from != -1 && range.to != -1 -> "${range.from}-${range.to}%"
        range.from == -1 -> StringUtils.builder('<').append(range.to).append('%').toString()
        else -> StringUtils.builder('>').append(range.from).append('%').toString()
    }

    /**
     * Returns null only for IndexRange.NULL with showDefault false. The default label uses the
     * primary text colour and real ranges use the accent colour, so from=3, to=-1 gives ">3".
     */
    fun formatRange(ctx: Context, range: IndexRange, showDefault: Boolean = true): CharSequence? {
        val labelBuilder = SpannableBuilder()
        if (range == IndexRange.NULL) {
            if (showDefault) {
                labelBuilder.append(
                    ctx.getString(R.string.strategy_filters_filter_value_default),
                    ForegroundColorSpan(ThemeColors.getColor(ctx, com.miralio.design.R.attr.textColorPrimary))
                )
            } else {
                return null
            }
        } else {
            val color = ForegroundColorSpan(ThemeColors.getColorAccent(ctx))
            if (range.from >= 0 && range.to >= 0) {
                labelBuilder.append("${range.from}-${range.to}", color)
            } else if (range.from >= 0) {
                labelBuilder.append(StringUtils.builder('>').append(range.from).toString(), color)
            } else {
                labelBuilder.append(StringUtils.builder('<').append(range.to).toString(), color)
            }
        }
        return labelBuilder.build()
    }

    /**
     * Counts distinct keys among the four listed filter keys, so several filters with one key
     * count once. A profitability value that parses as 0 is left out, while one that does not
     * parse as an Int still counts.
     */
    fun getAppliedFiltersCount(category: StrategyCategory): Int {
        val filters: List<QueryFilter> = category.filter.filters.toList()

        val filterValues = filters
            .asSequence()
            .filter {
                return@filter arrayOf(
                    "profitability",
                    "risk_score",
                    "investors_count",
                    "country"
                ).contains(it.key)
            }
            .filter {
                return@filter if (it.key != "profitability") {
                    true
                } else {
                    ValueConversions.asIntOrNull(it.value)?.let { rangeValue ->
                        rangeValue != 0
                    } ?: true
                }
            }
            .associateTo(mutableMapOf<String, MutableList<QueryFilter>>()) {
                return@associateTo it.key to mutableListOf<QueryFilter>().apply { add(it) }
            }
        return filterValues.size
    }

    fun loadFlag(code: String, context: Context, callback: (Drawable) -> Unit) {
        val flagUri = CountryFlagProvider.getFlagUriForCountryCode(code)
        // thumbnail(0.05f) asks Glide for a preview at 5% of the size before the full flag
        // crossfades in.
        Glide.with(context)
            .load(flagUri)
            .apply { thumbnail(0.05f) }
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(FlagDrawableTarget(callback))
    }

    @Suppress("UNUSED")
    internal const val pickerHeightRatio = 0.9f
}
