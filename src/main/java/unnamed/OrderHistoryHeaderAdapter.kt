/*
 * Builds the header rows of the order history list. The base adapter gets its header holders from
 * getHeaderHolder, and each holder shows an OrderGroup's date in the base adapter's shared format
 * and its total as a price.
 */
package unnamed

import android.view.ViewGroup
import android.widget.TextView

import com.miralio.investments.R

class OrderHistoryHeaderAdapter :
    BaseOrderHistoryAdapter<OrderGroup, OrderHistoryHeaderAdapter.OrderHistoryHeaderHolder>() {
    override fun getHeaderHolder(parent: ViewGroup): OrderHistoryHeaderHolder =
        OrderHistoryHeaderHolder(parent)

    class OrderHistoryHeaderHolder(parent: ViewGroup) :
        BindableViewHolder<OrderGroup>(parent, R.layout.item_strategy_order_history_header) {
        override fun bindTo(groupItem: OrderGroup) {
            // Uses the shared formatter from BaseOrderHistoryAdapter, so every header shows dates in
            // one pattern.
            itemView.findViewById<TextView>(R.id.title).text =
                BaseOrderHistoryAdapter.dateFormatter.format(groupItem.date)
            // The total is formatted to two decimal places and then placed into the
            // orders_attr_price_usd string.
            itemView.findViewById<TextView>(R.id.caption).text = itemView.context.getString(
                R.string.orders_attr_price_usd,
                NumberFormatter.formatNumber(groupItem.total, 2, true, true)
            )
        }
    }

}
