/*
 * Supplies the two row holders for the order history list: TradeHistoryViewHolder for items and
 * OrderHeaderHolder for group headers. A header shows the group's date and formatted total. When
 * the group has a trading period, it also shows the period range, the commission label, the
 * commission paid and, if known, the profit.
 */
package unnamed

import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.miralio.investments.R
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class OrderHistoryAdapter : BaseOrderHistoryAdapter<TradingPeriodGroupHistoryItem, OrderHistoryAdapter.OrderHeaderHolder>() {

    override fun getItemHolder(parent: ViewGroup) = TradeHistoryViewHolder(parent, true)

    override fun getHeaderHolder(parent: ViewGroup): OrderHeaderHolder = OrderHeaderHolder(parent)

    class OrderHeaderHolder(parent: ViewGroup) : BindableViewHolder<TradingPeriodGroupHistoryItem>(parent, R.layout.item_investment_order_history_header) {

        // Uses the pattern "dd MMM" in the default locale, so 5 March renders as "05 Mar" in
        // English. This format is used only for the trading period range.
        val dateFormat = SimpleDateFormat("dd MMM", Locale.getDefault())

        override fun bindTo(groupItem: TradingPeriodGroupHistoryItem) {
            itemView.findViewById<TextView>(R.id.tvTitleMonth).text = dateFormatter.format(groupItem.date)

            val total = groupItem.total
            val formattedSum = NumberFormatter.formatNumber(groupItem.total, 2, true, true)
            // The formatted total is inserted into the orders_attr_price_usd string to build the
            // caption.
            val title = itemView.context.getString(R.string.orders_attr_price_usd, formattedSum)
            itemView.findViewById<TextView>(R.id.caption).text = title

            val tradingPeriod = groupItem.tradingPeriod
            // Each bind sets the visibility of both groups explicitly, because recycled holders
            // would otherwise keep the previous row's state.
            if (tradingPeriod != null) {
                itemView.findViewById<Group>(R.id.grTradingPeriod).visible()

                itemView.findViewById<TextView>(R.id.tvPeriod).text = formatPeriod(dateFormat, tradingPeriod.dateStart, tradingPeriod.dateEnd)
                itemView.findViewById<TextView>(R.id.tvCommissionLabel)
                    .text = itemView.context.getString(
                        R.string.investment_details_including_commission,
                        tradingPeriod.traderCommission ?: ""
                    )

                val profit = tradingPeriod.profit
                // The profit group is shown and tvProfit filled only when profit is non-null.
                // Otherwise the group is hidden and the text is left as it was.
                if (profit != null) {
                    itemView.findViewById<Group>(R.id.grProfit).visible()

                    itemView.findViewById<TextView>(R.id.tvProfit).text = AmountFormatter.formatEquityUsd(
                        tradingPeriod.profit,
                        itemView.context,
                        false
                    )
                } else {
                    itemView.findViewById<Group>(R.id.grProfit).gone()
                }
                itemView.findViewById<TextView>(R.id.tvCommission).text = AmountFormatter.formatEquityUsd(
                    tradingPeriod.commissionPaid,
                    itemView.context,
                    false,
                    false
                )
            } else {
                itemView.findViewById<Group>(R.id.grTradingPeriod).gone()
                itemView.findViewById<Group>(R.id.grProfit).gone()
            }
        }


    }

    companion object {
        /**
         * Joins the two formatted dates with " - ", so with the header's format this gives "01 Mar
         * - 31 Mar".
         */
        fun formatPeriod(format: DateFormat, dateFrom: Date, dateTo: Date) =
            format.format(dateFrom) + " - " + format.format(dateTo)
    }

}
