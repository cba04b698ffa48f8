/*
 * Describes a hint's content as resource ids: an icon, a title, body text, and an optional
 * subtitle, warning message and icon, action title and analytics article. getText turns the body
 * into display text. The base version returns the plain string, while subclasses parse HTML,
 * substitute a formatted limit, swap bullet characters for images, or assemble the text from other
 * strings. The companion holds one shared instance per fixed hint, plus factory methods that build
 * a new limit hint on each call. Instances are Serializable, so a subclass's extra fields, such as
 * the limit, are serialized with them.
 */
package unnamed

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.miralio.investments.R
import java.io.Serializable

/**
 * Nullable ids default to null when a hint has no such part; in every predefined hint here,
 * article is set exactly when actionTitleRes is.
 */
open class StrategyHint(
    @DrawableRes val iconResId: Int,
    @StringRes val titleRes: Int,
    @StringRes val textRes: Int,
    @StringRes val subTitleRes: Int? = null,

    @StringRes val warningMessageRes: Int? = null,
    @StringRes val actionTitleRes: Int? = null,
    val article: ArticleAnalyticsEvent? = null,
    @DrawableRes val warningIconRes: Int? = null
) : Serializable {
    /**
     * getString returns an unstyled String, so hints whose resource holds HTML override this and
     * parse it with HtmlUtils.
     */
    open fun getText(context: Context): CharSequence {
        return context.getString(textRes)
    }

    companion object {
        /**
         * Builds a new hint on each call because the limit is part of the text; the min and total
         * hints share icon and title and differ only in message and subclass.
         */
        fun getCopyLimitsMin(limit: Float): StrategyHint = CopyLimitMinHint(
            limit = limit,
            iconResId = R.drawable.ic_strategy_hint_limits,
            titleRes = R.string.strategy_limits_hint_title,
            textRes = R.string.strategy_limits_hint_message_min
        )

        fun getCopyLimitsTotal(limit: Float): StrategyHint = CopyLimitTotalHint(
            limit = limit,
            iconResId = R.drawable.ic_strategy_hint_limits,
            titleRes = R.string.strategy_limits_hint_title,
            textRes = R.string.strategy_limits_hint_message_total
        )

        val LEVERAGE = StrategyHint(
            iconResId = R.drawable.ic_strategy_hint_leverage,
            titleRes = R.string.investment_details_leverage_title,
            textRes = R.string.strategy_details_hint_leverage_message,
        )

        val HIGH_LEVERAGE = StrategyHint(
            iconResId = R.drawable.ic_strategy_hint_high_leverage,
            titleRes = R.string.strategy_details_hint_high_leverage_title,
            textRes = R.string.strategy_details_hint_high_leverage_message,
            subTitleRes = R.string.strategy_details_hint_high_leverage_subtitle
        )

        val COMMISSION = StrategyHint(
            iconResId = R.drawable.ic_strategy_hint_commission,
            titleRes = R.string.investment_details_commission_title,
            textRes = R.string.strategy_details_hint_commission_message,
            actionTitleRes = R.string.investment_details_hint_commission_how_calculated,
            article = ArticleAnalyticsEvent.ARTICLE_COMMISSION
        )

        val INVESTORS = StrategyHint(
            iconResId = R.drawable.ic_strategy_hint_investors,
            titleRes = R.string.investment_details_investors_title,
            textRes = R.string.strategy_details_hint_investors_message,
        )

        val EQUITY = StrategyHint(
            iconResId = R.drawable.ic_strategy_hint_equity,
            titleRes = R.string.strategy_details_hint_equity_title,
            textRes = R.string.strategy_details_hint_equity_message
        )

        val TRADING_PERIOD = StrategyHint(
            iconResId = R.drawable.ic_strategy_hint_trading_period,
            titleRes = R.string.strategy_details_label_trading_period,
            textRes = R.string.strategy_details_hint_trading_period_message,
            actionTitleRes = R.string.investment_details_hint_commission_how_calculated,
            article = ArticleAnalyticsEvent.ARTICLE_COMMISSION
        )

        val COPY_COEFFICIENT = StrategyHint(
            iconResId = R.drawable.ic_hint_copy_coefficient,
            titleRes = R.string.investment_details_copy_coefficient,
            textRes = R.string.investment_details_copy_coefficient_hint_message,
            subTitleRes = R.string.investment_details_copy_coefficient_hint_subtitle,
            actionTitleRes = R.string.action_learn_more,
            article = ArticleAnalyticsEvent.ARTICLE_COPY_COEFFICIENT
        )

        /**
         * This anonymous subclass is created once with the companion, and its text replaces bullet
         * characters with low, medium and high drawables.
         */
        val VOLATILITY = object : StrategyHint(
            iconResId = R.drawable.ic_volatility_hint,
            titleRes = R.string.calendar_volatility_hint_title,
            textRes = R.string.calendar_volatility_hint_description
        ) {
            override fun getText(context: Context): CharSequence {
                // HTML is parsed first, so the bullet search below runs over displayed characters
                // rather than markup.
                val spanned: Spanned = HtmlUtils.toSpanned(context.getString(textRes))
                val builder = SpannableStringBuilder(spanned)

                // Bullets are found in order, with each search starting just after the previous
                // hit: bullets at 0, 14 and 30 give indexLow 0, indexMedium 14 and indexHigh 30.
                val lastCharIndex = 0
                val indexLow = builder.indexOf('•', lastCharIndex)
                val indexMedium = builder.indexOf('•', indexLow + 1)
                val indexHigh = builder.indexOf('•', indexMedium + 1)

                // Each span covers only the single bullet character, from i to i+1, and a negative
                // index means that image is left out. ALIGN_BASELINE sets the drawable's bottom on
                // the text baseline.
                if (indexLow >= 0) {
                    builder.setSpan(
                        ImageSpan(
                            context,
                            R.drawable.ic_volatility_low_span,
                            DynamicDrawableSpan.ALIGN_BASELINE
                        ),
                        indexLow,
                        indexLow + 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                if (indexMedium >= 0) {
                    builder.setSpan(
                        ImageSpan(
                            context,
                            R.drawable.ic_volatility_medium_span,
                            DynamicDrawableSpan.ALIGN_BASELINE
                        ),
                        indexMedium,
                        indexMedium + 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                if (indexHigh >= 0) {
                    builder.setSpan(
                        ImageSpan(
                            context,
                            R.drawable.ic_volatility_high_span,
                            DynamicDrawableSpan.ALIGN_BASELINE
                        ),
                        indexHigh,
                        indexHigh + 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                // The builder is itself Spanned, so it is returned directly with the image spans
                // kept.
                return builder
            }
        }

        /**
         * Shares VOLATILITY's icon but only parses its HTML, with no images added.
         */
        val INDICATORS = object : StrategyHint(
            iconResId = R.drawable.ic_volatility_hint,
            titleRes = R.string.calendar_indicators_hint_title,
            textRes = R.string.calendar_indicators_hint_description
        ) {
            override fun getText(context: Context): CharSequence {
                return HtmlUtils.toSpanned(context.getString(textRes))
            }
        }

        /**
         * Same shape as INDICATORS: the text resource is parsed as HTML and nothing else is added.
         */
        val ALERTS = object : StrategyHint(
            iconResId = R.drawable.ic_alert_hint,
            titleRes = R.string.alerts_hint_dialog_title,
            textRes = R.string.alerts_hint_dialog_message
        ) {
            override fun getText(context: Context): CharSequence {
                return HtmlUtils.toSpanned(context.getString(textRes))
            }
        }

        val FIXED_PROFIT = StrategyHint(
            iconResId = R.drawable.ic_fixed_profit_hint,
            titleRes = R.string.investment_fixed_profit_title,
            textRes = R.string.investment_fixed_profit_hint_message,
            actionTitleRes = R.string.action_learn_more,
            article = ArticleAnalyticsEvent.ARTICLE_FIXED_PROFIT
        )

        /**
         * titleRes and textRes name the same string, but SltpHint.getText does not read textRes.
         */
        val SLTP: StrategyHint = SltpHint(
            iconResId = R.drawable.ic_sltp_hint,
            titleRes = R.string.sltp_title,
            textRes = R.string.sltp_title,
            warningMessageRes = R.string.sltp_hint_caption,
            warningIconRes = R.drawable.ic_info_outline,
            actionTitleRes = R.string.sltp_hint_more,
            article = ArticleAnalyticsEvent.ARTICLE_SLTP
        )

        /**
         * Uses the same bullet-to-image scheme as VOLATILITY with the risk score drawables: the
         * first three bullets in the parsed text become low, medium and high, in that order.
         */
        val RISK_SCORE = object : StrategyHint(
            iconResId = R.drawable.ic_hint_risk_score,
            titleRes = R.string.risk_score_hint_title,
            textRes = R.string.risk_score_hint_description
        ) {
            override fun getText(context: Context): CharSequence {
                val spanned: Spanned = HtmlUtils.toSpanned(context.getString(textRes))
                val builder = SpannableStringBuilder(spanned)

                // If the first search finds nothing, the next one starts at 0 and also finds
                // nothing, so a text with no bullet gets no images.
                val lastCharIndex = 0
                val indexLow = builder.indexOf('•', lastCharIndex)
                val indexMedium = builder.indexOf('•', indexLow + 1)
                val indexHigh = builder.indexOf('•', indexMedium + 1)

                if (indexLow >= 0) {
                    builder.setSpan(
                        ImageSpan(
                            context,
                            R.drawable.risk_score_hint_bullet_low,
                            DynamicDrawableSpan.ALIGN_BASELINE
                        ),
                        indexLow,
                        indexLow + 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                if (indexMedium >= 0) {
                    builder.setSpan(
                        ImageSpan(
                            context,
                            R.drawable.risk_score_hint_bullet_medium,
                            DynamicDrawableSpan.ALIGN_BASELINE
                        ),
                        indexMedium,
                        indexMedium + 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                if (indexHigh >= 0) {
                    builder.setSpan(
                        ImageSpan(
                            context,
                            R.drawable.risk_score_hint_bullet_high,
                            DynamicDrawableSpan.ALIGN_BASELINE
                        ),
                        indexHigh,
                        indexHigh + 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                return builder
            }
        }

        /**
         * Stores the limit and formats it once at construction; getText fills textRes's format
         * argument with that string and then parses the result as HTML.
         */
        class CopyLimitMinHint(
            private val limit: Float,
            @DrawableRes iconResId: Int,
            @StringRes titleRes: Int,
            @StringRes textRes: Int
        ) : StrategyHint(iconResId, titleRes, textRes) {
            /**
             * Kept as a field, so the formatted value is serialized with the hint next to limit
             * and is not recomputed in getText.
             */
            val limitStr: String = NumberFormatter.formatNumber(limit, 0, false)
            override fun getText(context: Context): CharSequence =
                HtmlUtils.toSpanned(context.getString(textRes, limitStr))
        }

        /**
         * Works like CopyLimitMinHint but serves the total-limit message built by
         * getCopyLimitsTotal.
         */
        class CopyLimitTotalHint(
            private val limit: Float,
            @DrawableRes iconResId: Int,
            @StringRes titleRes: Int,
            @StringRes textRes: Int
        ) : StrategyHint(iconResId, titleRes, textRes) {
            val limitStr: String = NumberFormatter.formatNumber(limit, 0, false)
            override fun getText(context: Context): CharSequence =
                HtmlUtils.toSpanned(context.getString(textRes, limitStr))
        }
    }

    /**
     * Nested in StrategyHint rather than in the companion, unlike the limit hints; every field is
     * passed through except subTitleRes, which stays null.
     */
    class SltpHint(
        @DrawableRes iconResId: Int,
        @StringRes titleRes: Int,
        @StringRes textRes: Int,
        @StringRes warningMessageRes: Int?,
        @DrawableRes warningIconRes: Int?,
        @StringRes actionTitleRes: Int?,
        article: ArticleAnalyticsEvent?,
    ) : StrategyHint(
        iconResId = iconResId,
        titleRes = titleRes,
        textRes = textRes,
        warningMessageRes = warningMessageRes,
        actionTitleRes = actionTitleRes,
        article = article,
        warningIconRes = warningIconRes
    ) {
        /**
         * Ignores textRes and joins two description strings through SpannableBuilder, with a blank
         * line between them.
         */
        override fun getText(context: Context): CharSequence {
            return SpannableBuilder()
                .append(context.getString(R.string.sltp_hint_description_1))
                .append("\n\n")
                .append(context.getString(R.string.sltp_hint_description_2))
                .build()
        }
    }
}
