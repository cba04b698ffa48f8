/*
 * Inflates an open-order row, adds it to the parent when constructed, and fills its text fields
 * from a Trade using TradeLabels. When the trade was reopened from an earlier trade, a group of
 * extra fields shows that trade's lot, profit, dates, prices, id and coefficient, and the open
 * price is highlighted. Otherwise the group is hidden and the highlight cleared.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.miralio.investments.R
import androidx.core.content.ContextCompat

class StrategyOrderViewHolder(parent: ViewGroup, inflater: LayoutInflater) {
    /**
     * The view is inflated with attachToRoot false and then added to the parent in init.
     */
    var orderView: View = inflater.inflate(R.layout.item_strategy_order_open, parent, false)

    init {
        // The tag lets code that holds only the view get back to this holder.
        orderView.tag = this
        parent.addView(orderView)
    }

    fun bind(trade: Trade) {
        val context = orderView.context

        // lot size
        val topLeftTextView = orderView.findViewById<TextView>(R.id.topLeftTextView)
        // A null size leaves the text null, so the field shows empty.
        topLeftTextView.text = trade.size?.toFloat()?.let { TradeLabels.lotSizeLabel(context, it) }

        // pl total
        val topRightTextView = orderView.findViewById<TextView>(R.id.topRightTextView)
        topRightTextView.text = TradeLabels.orderProfitLabel(context, trade)

        orderView.findViewById<TextView>(R.id.middleLeftTextView).setText(R.string.orders_attr_swap)
        val middleLeftSecondTextView = orderView.findViewById<TextView>(R.id.middleLeftSecondTextView)
        middleLeftSecondTextView.text = TradeLabels.orderSwapLabel(context, trade)

        // id
        val bottomLeftTextView = orderView.findViewById<TextView>(R.id.bottomLeftTextView)
        bottomLeftTextView.text = TradeLabels.orderIdLabel(context, trade)

        // open price
        val middleRightSecondTextView = orderView.findViewById<TextView>(R.id.middleRightSecondTextView)
        middleRightSecondTextView.text = TradeLabels.orderOpenPriceLabel(trade)

        // open date
        val bottomRightTextView = orderView.findViewById<TextView>(R.id.bottomRightTextView)
        bottomRightTextView.text = TradeLabels.orderOpenDateLabel(context, trade)

        // Both branches reset the group's visibility and the background. bind can run again on the
        // same view with another trade, and without the reset a stale highlight or reopen group
        // would remain.
        if (trade.reopenedFrom != null) {
            // show reopen order details
            orderView.findViewById<Group>(R.id.grReopen).visible()

            // mark as reopened trade
            middleRightSecondTextView.background = ContextCompat.getDrawable(context, R.drawable.bg_tv_activated_rounded)

            // The reopened trade is read once here, and all the reopen fields below are filled
            // from it.
            val tradeReopen: Trade = trade.reopenedFrom!!

            // reopen lot size
            orderView.findViewById<TextView>(R.id.tvReopenedLot).text = tradeReopen.size?.toFloat()?.let { TradeLabels.lotSizeLabel(context, it) }

            // reopen pl total
            orderView.findViewById<TextView>(R.id.tvReopenProfit).text = TradeLabels.orderProfitLabel(context, tradeReopen)

            // reopen open date
            orderView.findViewById<TextView>(R.id.tvReopenDateOpened).text = TradeLabels.orderOpenDateLabel(context, tradeReopen)

            // reopen opened at
            orderView.findViewById<TextView>(R.id.tvReopenOpened).text = TradeLabels.orderOpenPriceLabel(tradeReopen)

            // reopen closed date
            orderView.findViewById<TextView>(R.id.tvReopenDateClosed).text = TradeLabels.orderCloseDateLabel(context, tradeReopen)

            // reopen closed at
            orderView.findViewById<TextView>(R.id.tvReopenClosed).text = TradeLabels.orderClosePriceLabel(tradeReopen)

            // reopen id
            orderView.findViewById<TextView>(R.id.tvReopenId).text = TradeLabels.orderIdLabel(context, tradeReopen)

            // reopen coefficient
            orderView.findViewById<TextView>(R.id.tvReopenCoefficient).text = FormatHelper.formatPrice(tradeReopen.coefficient, null)
        } else {
            // hide reopen details
            orderView.findViewById<Group>(R.id.grReopen).gone()

            // unmark reopened trade
            middleRightSecondTextView.background = null
        }
    }
}
