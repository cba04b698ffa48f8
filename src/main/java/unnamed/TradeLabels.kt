/*
 * Builds display text for trades, trade groups and strategies: lot sizes, prices, dates, order
 * ids, trade sides, and USD profit and swap amounts, with profit colored by its sign. Number, date
 * and price formatting goes to NumberFormatter and FormatHelper, and colors come from ThemeColors
 * theme attributes. A singleton map of period labels, filled by initRemoteLabels, overrides the
 * elapsed-time text in totalLabel. initRemoteLabels must therefore run before totalLabel for those
 * overrides to appear.
 */
package unnamed

import android.content.Context
import android.text.style.ForegroundColorSpan
import com.miralio.investments.R
import java.util.concurrent.TimeUnit
import kotlin.math.max

object TradeLabels {

    /**
     * Keyed by each choice key's string form; entries are only added or overwritten here, never
     * removed.
     */
    private val remoteLabels = mutableMapOf<String, String>()

    /**
     * A score of 9 or more gets the negative theme color; null counts as 0 and gets the primary
     * text color.
     */
    fun spanOfRiskScore(context: Context, riskScore: Int? = 0): ForegroundColorSpan {
        if((riskScore ?: 0) >= 9){return ForegroundColorSpan(
            ThemeColors.getColor(context, com.miralio.design.R.attr.colorNegative)
        )}else{ return ForegroundColorSpan(
            ThemeColors.getColor(context,android.R.attr.textColorPrimary)
        )}
    }

    /**
     * Only the first param whose key is "period" is read; if there is none, the map is left
     * unchanged.
     */
    fun initRemoteLabels(params: List<QueryFilter.FilterParams>) {
        params.find { param -> param.key == "period" }?.let { remote ->
            remote.choices.forEach { choice ->
                remoteLabels[choice.key.toString()] = choice.value
            }
        }
    }

    /**
     * Joins the formatted size and the localized lot word with a single space.
     */
    fun lotSizeLabel(context: Context, size: Float): CharSequence =
        "${NumberFormatter.formatNumber(size, 7, false, true)} " +
            context.getString(R.string.orders_attr_lot)

    fun orderCloseDateLabel(context: Context, trade: Trade): CharSequence =
        FormatHelper.formatDate(trade.closeDateTime, context)

    fun orderClosePriceLabel(trade: Trade): CharSequence =
        FormatHelper.formatPrice(trade.closePrice, trade.instrument)

    fun orderCurrentPriceLabel(group: TradeGroup): CharSequence =
        FormatHelper.formatPrice(group.currentPrice, group.instrument)

    fun orderIdLabel(context: Context, trade: Trade): CharSequence =
        context.getString(R.string.orders_attr_id, trade.orderId)

    /**
     * The bullet separates the instrument from the order count, which is the size of the group's
     * trades list.
     */
    fun orderInstrumentLabel(context: Context, group: TradeGroup): CharSequence =
        "${group.instrument} \u2022 ${FormatHelper.formatOrderCount(group.trades.size, context)}"

    fun orderOpenDateLabel(context: Context, trade: Trade): CharSequence =
        FormatHelper.formatDate(trade.openDateTime, context)

    fun orderOpenPriceLabel(trade: Trade): CharSequence =
        FormatHelper.formatPrice(trade.openPrice, trade.instrument)

    fun orderProfitLabel(context: Context, group: TradeGroup): CharSequence {
        val amount = NumberFormatter.formatNumber(group.profit, 2, true, false)
        // The sign is read from the formatted text, not the number, so anything not starting with
        // '-', zero included, gets the positive color.
        val color = if (amount.startsWith('-')) {
            ThemeColors.getColor(context, com.miralio.design.R.attr.colorNegative)
        } else {
            ThemeColors.getColor(context, com.miralio.design.R.attr.colorPositive)
        }
        return SpannableBuilder().append(
            context.getString(R.string.orders_attr_price_usd, amount),
            ForegroundColorSpan(color)
        ).build()
    }

    fun orderSwapLabel(context: Context, group: TradeGroup): CharSequence {
        val amount = NumberFormatter.formatNumber(group.swap, 4, false)
        return context.getString(R.string.orders_attr_price_usd, amount)
    }

    fun orderTypeLabel(context: Context, group: TradeGroup): CharSequence {
        // The trade type is asserted non-null, so a group without one throws before any
        // formatting.
        val typeLabel = tradeTypeLabel(context, group.tradeType!!)
        val lotSize = NumberFormatter.formatNumber(group.size, 7, false, true)
        return "$typeLabel, $lotSize ${context.getString(R.string.orders_attr_lot)}"
    }

    fun totalLabel(
        state: AppState,
        strategy: Strategy,
        filter: Strategy.Filter?
    ): CharSequence {
        // A stored label for the filter's period returns at once; a period with no stored label
        // falls through to the computed text.
        filter?.filterPeriod?.let { period ->
            remoteLabels[period]?.let { return@totalLabel it }
        }
        // Without a trading time the generic total label is returned.
        return strategy.tradingTime?.let { tradingTime ->
            val fromFollowingTime = System.currentTimeMillis() - tradingTime.time
            // Under 7 days it counts whole days, at least 1: 3.5 days gives 3 and 2 hours gives 1.
            if (fromFollowingTime < TimeUnit.DAYS.toMillis(7)) {
                val quantity = max(1, TimeUnit.MILLISECONDS.toDays(fromFollowingTime).toInt())
                return state.app.resources.getQuantityString(
                    R.plurals.strategy_list_item_label_total_days,
                    quantity,
                    quantity
                )
            }
            // From 7 up to 30 days it counts whole weeks, so 20 days gives 2 weeks.
            if (fromFollowingTime < TimeUnit.DAYS.toMillis(30)) {
                val quantity = max(1, (TimeUnit.MILLISECONDS.toDays(fromFollowingTime) / 7).toInt())
                return state.app.resources.getQuantityString(
                    R.plurals.strategy_list_item_label_total_weeks,
                    quantity,
                    quantity
                )
            } else {
                // From 30 days on it counts 30-day months, so 95 days gives 3 months.
                val quantity = max(1, (TimeUnit.MILLISECONDS.toDays(fromFollowingTime) / 30).toInt())
                return state.app.resources.getQuantityString(
                    R.plurals.strategy_list_item_label_total_months,
                    quantity,
                    quantity
                )
            }
        } ?: state.app.getString(R.string.strategy_list_item_label_total)
    }

    /**
     * Only BUY and SELL map to strings; any other TradeSide throws IllegalStateException.
     */
    fun tradeTypeLabel(context: Context, tradeType: TradeSide): String =
        context.getString(
            when (tradeType) {
                TradeSide.BUY -> R.string.orders_type_buy
                TradeSide.SELL -> R.string.orders_type_sel
                else -> throw IllegalStateException("Unsupported trade type: $tradeType")
            }
        )

    /**
     * Single-trade form of the group swap label, reading the trade's own swap.
     */
    fun orderSwapLabel(context: Context, trade: Trade): CharSequence {
        val amount = NumberFormatter.formatNumber(trade.swap, 4, false)
        return context.getString(R.string.orders_attr_price_usd, amount)
    }

    /**
     * Unlike the group form, it formats the size through lotSizeLabel, and a null size leaves only
     * the type label followed by ", ".
     */
    fun orderTypeLabel(context: Context, trade: Trade): CharSequence {
        val typeLabel = tradeTypeLabel(context, trade.tradeType!!)
        val lotSize = trade.size?.let { size ->
            lotSizeLabel(context, size)
        } ?: ""
        return "$typeLabel, $lotSize"
    }

    /**
     * Single-trade form of the group profit label, with the same sign-based coloring.
     */
    fun orderProfitLabel(context: Context, trade: Trade): CharSequence {
        val amount = NumberFormatter.formatNumber(trade.profit, 2, true, false)
        val color = if (amount.startsWith('-')) {
            ThemeColors.getColor(context, com.miralio.design.R.attr.colorNegative)
        } else {
            ThemeColors.getColor(context, com.miralio.design.R.attr.colorPositive)
        }
        return SpannableBuilder().append(
            context.getString(R.string.orders_attr_price_usd, amount),
            ForegroundColorSpan(color)
        ).build()
    }

}
