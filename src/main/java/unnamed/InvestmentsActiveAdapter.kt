/*
 * Holds one list of nullable rows, where null stands for a loading placeholder. setItems and
 * setPlaceHolders replace the whole list and redraw every row. Each ItemHolder bind turns a null
 * entry into a dimmed, disabled, empty row with an inert click listener.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.miralio.investments.R

/**
 * The rows of a pooled investments list: the strategy's name, the invested amount and the
 * financial result. While the list loads it shows placeholder rows that can't be tapped.
 */
class InvestmentsActiveAdapter(
    private val context: Context,
    private val listener: InvestmentClickListener<ClosedInvestmentItem>,
) : RecyclerView.Adapter<InvestmentsActiveAdapter.ItemHolder>() {

    private var items: List<ClosedInvestmentItem?> = emptyList()

    fun setItems(items: List<ClosedInvestmentItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun setPlaceHolders() {
        // Five null entries, which bind shows as placeholder rows.
        items = List(PLACEHOLDERS_COUNT) { null }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder =
        ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_pooled_investment, parent, false))

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val name: TextView = view.findViewById(R.id.tvInvestmentName)
        private val amount: TextView = view.findViewById(R.id.tvInvestmentAmount)
        private val result: TextView = view.findViewById(R.id.tvInvestmentResult)

        fun bind(item: ClosedInvestmentItem?) {
            val investment = item?.investment
            itemView.isEnabled = item != null
            itemView.alpha = if (item == null) PLACEHOLDER_ALPHA else 1f
            // The manager's name wins. Without a manager or a manager name, the investment's own
            // name is shown, and a placeholder gets an empty string.
            name.text = investment?.manager?.name ?: investment?.name.orEmpty()
            // A missing amount or result leaves the text null, so the view shows nothing.
            amount.text = investment?.amount?.let { FormatHelper.formatAmountInUsd(it) }
            result.text = investment?.financialResult?.let { FormatHelper.formatAmountInUsd(it) }
            // The listener is set on every bind because holders are reused; a placeholder's
            // listener does nothing.
            itemView.setOnClickListener { if (item != null) listener.onItemClicked(item) }
        }
    }

    private companion object {
        const val PLACEHOLDERS_COUNT = 5
        const val PLACEHOLDER_ALPHA = 0.4f
    }
}
