/*
 * Paged RecyclerView adapter for trader strategy items. Each holder inflates its row, stores
 * itself in the row's tag and registers the adapter as the click listener. onClick reads the
 * holder back from the tag and passes the bound model to the supplied callback. DiffUtil compares
 * items by strategy account and then by strategy equality, so updates animate instead of rebinding
 * everything.
 */
package unnamed

import androidx.paging.PagedListAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.miralio.investments.R
import androidx.recyclerview.widget.DiffUtil

class StrategyFeedAdapter(private val onClick: (TraderStrategyItem) -> Unit):
    PagedListAdapter<TraderStrategyItem, StrategyFeedAdapter.StrategyViewHolder>(diffUtils),
    View.OnClickListener
{
    companion object {
        /**
         * Example: two items with the same strategy.account but different strategy data are the
         * same row whose contents changed, so DiffUtil rebinds that row in place.
         */
        val diffUtils = object : DiffUtil.ItemCallback<TraderStrategyItem>() {
            override fun areItemsTheSame(oldItem: TraderStrategyItem, newItem: TraderStrategyItem): Boolean {
                return oldItem.strategy.account == newItem.strategy.account
            }

            override fun areContentsTheSame(oldItem: TraderStrategyItem, newItem: TraderStrategyItem): Boolean {
                return oldItem.strategy == newItem.strategy
            }
        }
    }

    // Ignores clicks when the view has no holder tag or the holder's model is null, as with a
    // placeholder row.
    override fun onClick(view: View?) {
        (view?.tag as? StrategyViewHolder)?.model?.let(onClick::invoke)
    }

    inner class StrategyViewHolder(parent: ViewGroup): RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_feed_trader_strategy, parent, false)
    ) {
        init {
            // Stores the holder in the tag so the single listener on the adapter can find which
            // item was clicked.
            itemView.tag = this
            itemView.setOnClickListener(this@StrategyFeedAdapter)
        }
        var model: TraderStrategyItem? = null
        /**
         * A null model, as PagedListAdapter gives for placeholders that are not loaded yet, clears
         * every text field, so recycled rows show no stale data.
         */
        fun bind(model: TraderStrategyItem?) {
            Logger.log(this, "FEED :: bind: {}", model)
            this.model = model
            // Lookups use safe calls, so a layout without one of these views skips that field
            // instead of crashing.
            itemView.findViewById<TextView>(R.id.idTextView)?.text = model?.id?.toString()
            itemView.findViewById<TextView>(R.id.nameTextView)?.text = model?.name
            itemView.findViewById<TextView>(R.id.attrsTextView)?.text = model?.attrs
            itemView.findViewById<TextView>(R.id.postsValueView)?.text = model?.posts
        }
    }

    override fun onBindViewHolder(holder: StrategyViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StrategyViewHolder {
        return StrategyViewHolder(parent)
    }
}
