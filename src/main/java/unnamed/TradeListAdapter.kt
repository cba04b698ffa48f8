/*
 * Displays a fixed list of trades in a RecyclerView, one inflated status row per trade.
 * onCreateViewHolder inflates a new row, and onBindViewHolder fills it from the trade at that
 * position. Each row shows the side, instrument, order id and open date, with the labels built by
 * TradeLabels.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.miralio.investments.R

import kotlinx.android.synthetic.main.item_investment_action_status.view.*

class TradeListAdapter(
        val items: List<Trade>
) : RecyclerView.Adapter<TradeListAdapter.TradeViewHolder>() {
    override fun getItemCount() = items.size
    override fun onBindViewHolder(holder: TradeViewHolder, position: Int) {
        return holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TradeViewHolder {
        return TradeViewHolder(parent)
    }

    class TradeViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_investment_action_status, parent, false)
    ) {
        fun bind(trade: Trade) {
            with(itemView) {
                val context = context
                // A null side leaves the text empty and skips the label helper.
                tradeTypeTextView.text = trade.tradeType?.let { TradeLabels.tradeTypeLabel(context, it) }
                instrumentTextView.text = trade.instrument
                orderIdTextView.text = TradeLabels.orderIdLabel(context, trade)
                openDateTextView.text = TradeLabels.orderOpenDateLabel(context, trade)
            }
        }
    }
}
