/*
 * Builds one day's equity-chart marker from its stop-out, deposit and withdrawal counts, or
 * returns null when none is positive. Sections go into one StringBuilder in a fixed order, and two
 * flags record what was written, so later sections know whether to add a blank-line separator and
 * the final branch can pick the colour.
 */
package unnamed

import android.content.Context

import com.miralio.investments.R

object EquityMarkerLabelFactory {

    fun createEquityMarkerLabel(context: Context, stat: DailyStat): ChartMarker? {
        val builder = StringBuilder()
        var hasStopOut = false
        var hasFunding = false

        // A null or non-positive count skips the section. The count is narrowed with toInt and
        // used both as the plural quantity and as the format argument.
        stat.stopoutCount?.takeIf { it > 0 }?.let { count ->
            val stopoutCount = count.toInt()
            builder.append(context.resources.getQuantityString(R.plurals.plural_stop_out, stopoutCount, stopoutCount))
            hasStopOut = true
        }
        stat.depositCount?.takeIf { it > 0 }?.let { count ->
            val depositCount = count.toInt()
            // For example, one stop-out plus two deposits gives "<stop-out text>\n\n<deposit
            // text>\n+<amount>".
            if (hasStopOut) builder.append("\n\n")
            builder.append(context.resources.getQuantityString(R.plurals.plural_deposit, depositCount, depositCount))
            builder.append("\n")
            builder.append("+")
            // Needs depositAmount to be non-null whenever depositCount is positive, or the !!
            // throws.
            builder.append(FormatHelper.formatAmountInUsd(stat.depositAmount!!))
            hasFunding = true
        }
        stat.withdrawalCount?.takeIf { it > 0 }?.let { count ->
            val withdrawalCount = count.toInt()
            if (hasStopOut || hasFunding) builder.append("\n\n")
            builder.append(context.resources.getQuantityString(R.plurals.plural_withdrawal, withdrawalCount, withdrawalCount))
            builder.append("\n")
            // The amount is negated before formatting, so a positive stored amount shows with a
            // minus sign. As with deposits, withdrawalAmount must be non-null here.
            builder.append(FormatHelper.formatAmountInUsd(-stat.withdrawalAmount!!))
            hasFunding = true
        }
        // Only stop-outs are shown in the negative colour; any deposit or withdrawal uses the marker colour
        return when {
            !hasStopOut && !hasFunding -> null
            hasStopOut && !hasFunding -> ChartMarker(
                text = builder.toString(),
                color = context.getColorAttr(com.miralio.design.R.attr.colorNegative)
            )
            else -> ChartMarker(
                text = builder.toString(),
                color = context.getColorAttr(com.miralio.design.R.attr.myGraphMarkerColor)
            )
        }
    }
}
