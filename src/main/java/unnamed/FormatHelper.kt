/*
 * Turns instrument codes, dates, amounts, prices, trade sides, risk scores and profitability into
 * display text, often as a Spannable with color and size spans. Most methods format a value with
 * NumberFormatter or a platform formatter, then pass the text to highlight. Highlight picks one of
 * two colors from a boolean and wraps the whole text in one ForegroundColorSpan through
 * SpannableBuilder. Colors are resolved from theme attributes on the passed Context, so callers
 * need a themed context. Besides that, the methods share only the SPECIFIC_SYMBOLS array, which
 * formatPrice reads.
 */
package unnamed

import android.content.Context
import android.text.Spannable
import android.text.format.DateUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import androidx.annotation.ColorInt
import com.miralio.design.R
import java.math.BigDecimal
import java.text.DateFormat
import java.util.Date
import java.util.Locale

class FormatHelper {
    companion object {

        // Instruments with one of these as base or quote currency are priced with 3 decimals instead of 5
        @JvmField
        val SPECIFIC_SYMBOLS = arrayOf("XAU", "JPY", "XAG")

        /**
         * Splits a six-letter pair code at index 3, so "EURUSD" becomes "EUR/USD". A null
         * instrument gives "null/null", and a non-null code shorter than three characters makes
         * substring throw.
         */
        fun formatInstrument(instrument: String?, @Suppress("UNUSED_PARAMETER") context: Context): CharSequence {
            return "${instrument?.substring(0, 3)}/${instrument?.substring(3)}"
        }

        /**
         * Dates within the last week show as relative text with the time, in day steps. Older
         * dates show as an absolute date that includes the year. Null gives an empty string.
         */
        fun formatDate(date: Date?, context: Context): CharSequence {
            date ?: return ""
            return DateUtils.getRelativeDateTimeString(context, date.time, DateUtils.DAY_IN_MILLIS, DateUtils.WEEK_IN_MILLIS, DateUtils.FORMAT_SHOW_YEAR)
        }

        /**
         * The amount is always formatted with 2 decimals, and roundValue is passed through to the
         * rounding flag.
         */
        fun formatEquityUsd(value: Double?, context: Context, usePositive: Boolean = true, roundValue: Boolean = true, abbreviateUsd: Boolean = false): CharSequence {
            val equity = NumberFormatter.formatCurrency(value, null, 2, roundValue)

            // A null value counts as 0, so it gets the primary color just like zero and negative
            // values.
            val color =
                if (usePositive && (value ?: 0.0) > 0)
                    context.getColorAttr(R.attr.textColorAccent)
                else
                    context.getColorAttr(R.attr.textColorPrimary)

            return SpannableBuilder()
                .append(equity.trim().plus(" USD"), ForegroundColorSpan(color))
                .build()
                .apply {
                    // Shrinks the last six characters to 60% size. That covers " USD" plus the two
                    // characters before it, or the whole text when it is shorter than six.
                    if (abbreviateUsd) {
                        setSpan(
                            RelativeSizeSpan(0.6f),
                            if (length >= 6) length - 6 else 0,
                            length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
        }

        /**
         * The balance header's form: the amount rounded to cents unless [isFullInfo], "USD" after
         * it when [isPostfix] and before it otherwise, and a space between them when [addMargin].
         */
        fun formatEquityUsd(
            equityUsd: Double,
            @Suppress("UNUSED_PARAMETER") context: Context,
            isFullInfo: Boolean,
            isPostfix: Boolean,
            addMargin: Boolean
        ): CharSequence {
            // Rounding is on unless full info is requested. The trim strips any padding so the
            // margin alone controls the spacing.
            val amount = NumberFormatter.formatCurrency(equityUsd, null, 2, !isFullInfo).trim()
            val margin = if (addMargin) " " else ""
            // With an amount text of 10.50, postfix and margin give "10.50 USD", while prefix
            // without margin gives "USD10.50".
            return if (isPostfix) "$amount${margin}USD" else "USD$margin$amount"
        }

        fun formatAmountInUsd(value: Double): CharSequence {
            return "${formatAmount(value)} USD"
        }

        /**
         * Whole values get no decimals and others get two with half-even rounding, so 12.0 gives
         * "12" and 12.345 gives "12.34". NaN and infinities return "0" early because
         * BigDecimal.valueOf cannot take them. toPlainString keeps large values out of exponent
         * notation.
         */
        fun formatAmount(value: Double): String {
            if (value.isNaN() || value.isInfinite()) return "0"
            val scale = if (value % 1 == 0.0) 0 else 2
            return BigDecimal.valueOf(value)
                .setScale(scale, BigDecimal.ROUND_HALF_EVEN)
                .toPlainString()
        }

        /**
         * Uses Float's own toString, so 1.5f prints as "1.5" and 1e7f as "1.0E7".
         */
        fun formatAmountWithCurrency(amount: Float, currency: String): CharSequence {
            return "$amount $currency"
        }

        fun formatPrice(price: Float?, instrument: String?): CharSequence {
            // Only zero returns empty text here; a null price goes on to NumberFormatter.
            if (price == 0f) return ""

            // Uses 3 digits when the first three letters or letters 4 to 6 are in
            // SPECIFIC_SYMBOLS. "USDJPY" gets 3 and "EURUSD" gets 5. The length check guards
            // substring(3, 6), and a null instrument falls to 5.
            val digits =
                if (
                    SPECIFIC_SYMBOLS.contains(instrument?.substring(0, 3))
                    || (instrument?.length ?: -1) >= 6 && SPECIFIC_SYMBOLS.contains(
                        instrument?.substring(
                            3,
                            6
                        )
                    )
                ) 3 else 5

            return NumberFormatter.formatNumber(price, digits, false, false)
        }

        fun formatDateMedium(date: Date?): CharSequence {
            date ?: return ""
            // Medium date style in the default locale; null returns empty above.
            return DateFormat.getDateInstance(DateFormat.MEDIUM).format(date)
        }

        fun formatOrderCount(count: Int, context: Context): CharSequence {
            // The count both selects the plural form and fills its format argument.
            return context.resources.getQuantityString(com.miralio.investments.R.plurals.activeOrdersCount, count, count)
        }

        fun formatTradeType(side: TradeSide?, context: Context): CharSequence {
            side ?: return ""
            // SELL is passed as positive, so it is shown in colorValueNegative. Every other side
            // takes highlight's default negative color, the colorPositive theme attribute.
            return highlight(
                TradeLabels.tradeTypeLabel(context, side).uppercase(Locale.getDefault()),
                context,
                side == TradeSide.SELL,
                context.color(com.miralio.investments.R.color.colorValueNegative)
            )
        }

        fun formatRiskScoreTitle(strategy: Strategy, context: Context): CharSequence {
            // A missing score counts as 0. Scores of 5 or more color the title primary, and lower
            // ones color it colorPositive.
            val score = strategy.riskScore ?: 0
            return highlight(
                context.getString(com.miralio.investments.R.string.attr_risk_score),
                context,
                isPositive = score >= 5
            )
        }

        fun formatRiskScoreTitle(investment: Investment, context: Context): CharSequence {
            // A missing manager or score counts as 0.
            val riskScore = investment.manager?.riskScore ?: 0
            return highlight(
                context.getString(com.miralio.investments.R.string.attr_risk_score),
                context,
                isPositive = riskScore >= 5
            )
        }

        fun formatRiskScore(strategy: Strategy, context: Context): CharSequence {
            val score = strategy.riskScore ?: 0
            val scoreColor = context.getColorAttr(R.attr.textColorSecondary)
            // Builds text like "7/10". The number is colored by the risk score and "/10" by the
            // secondary text color.
            val scoreSpannable = SpannableBuilder()
                .append(score.toString(), TradeLabels.spanOfRiskScore(context, score))
                .append("/10", ForegroundColorSpan(scoreColor))
                .build()

            // The last three characters are always the "/10" suffix, so only it shrinks to 60%.
            scoreSpannable.setSpan(
                RelativeSizeSpan(0.6f),
                scoreSpannable.length - 3,
                scoreSpannable.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return scoreSpannable
        }

        fun formatOrderId(orderId: Long?, @Suppress("UNUSED_PARAMETER") context: Context): CharSequence {
            // A null id prints as "null".
            return orderId.toString()
        }

        fun formatProfitability(investment: Investment, context: Context): CharSequence {
            // Archived investments always use primary text. Others use primary below 70% and
            // colorPositive from 70% up, with a null profitability counted as 0 but printed as
            // "null%".
            return if (investment.status == ReplicationStatus.ARCHIVE) {
                highlight(
                    "${investment.profitability}%",
                    context.getColorAttr(R.attr.textColorPrimary)
                )
            } else {
                highlight(
                    "${investment.profitability}%",
                    context,
                    isPositive = (investment.profitability ?: 0L) < 70
                )
            }
        }

        fun formatProfitability(strategy: Strategy, context: Context): CharSequence {
            val accentColor = context.getColorAttr(R.attr.textColorPrimary)
            // Both colors are the same primary color, so the isPositive flag does not change the
            // result. The value goes through toInt before display.
            return highlight(
                "${(strategy.profitability?.toInt())}%",
                context,
                isPositive = (strategy.profitability?.toInt() ?: 0) < 70,
                positiveColor = accentColor,
                negativeColor = accentColor
            )
        }

        fun formatProfitabilityFull(investment: Investment, context: Context): CharSequence {
            val result = investment.finResult
            val isPositive = result > 0
            // Only copying investments show the result amount. A profit of 12.5 at 8% gives
            // "+12.50 USD  (+8%)", with a double space from the trailing space and " (". Other
            // statuses show just " (+8%)".
            var text = if (investment.status == ReplicationStatus.COPYING)
                (if (isPositive) "+" else "") + "${formatAmountInUsd(result)} "
            else
                ""

            text += if ((investment.profitability ?: 0L) > 0) " (+" else " ("
            text += investment.profitability
            text += "%)"

            // The flag is inverted, so a positive result takes colorPositive and zero or a loss
            // takes primary.
            return highlight(
                text,
                context,
                isPositive = !isPositive
            )
        }

        /**
         * Default colors are resolved on each call: primary when isPositive, colorPositive
         * otherwise.
         */
        fun highlight(
            text: CharSequence,
            context: Context,
            isPositive: Boolean = false,
            positiveColor: Int = context.getColorAttr(R.attr.textColorPrimary),
            negativeColor: Int = context.getColorAttr(R.attr.colorPositive)
        ): Spannable = highlight(
            text,
            if (isPositive) positiveColor else negativeColor
        )

        /**
         * One span covers the entire source text.
         */
        private fun highlight(source: CharSequence, @ColorInt color: Int): Spannable = SpannableBuilder()
            .append(source, ForegroundColorSpan(color))
            .build()

        fun balanceSpannable(
            context: Context,
            balance: Double,
            profit: Double
        ): Spannable {

            val textColorPrimary = context.getColorAttr(R.attr.textColorPrimary)

            val profitFormatted = NumberFormatter.formatNumber(profit.toFloat(), 2, true, false)

            // The color follows the '+' sign in NumberFormatter's output rather than the raw
            // profit value.
            val profitColor =
                if (profitFormatted.startsWith('+'))
                    context.getColorAttr(com.miralio.data.R.attr.colorAccent)
                else
                    textColorPrimary

            // The balance is formatted without rounding, then " USD" and the parenthesized profit
            // are appended.
            return SpannableBuilder()
                .append(
                    "${NumberFormatter.formatCurrency(balance, null, 2, false).trim()} USD",
                    ForegroundColorSpan(textColorPrimary)
                )
                .append(" ($profitFormatted)", ForegroundColorSpan(profitColor))
                .build()
        }
    }
}
