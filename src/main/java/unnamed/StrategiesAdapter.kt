/*
 * RecyclerView adapter for trader strategy items: submitList swaps the whole list and redraws,
 * each holder remembers its bound item and tags its view with itself, and a single adapter-wide
 * click listener reads that tag to pass the item to the onClick callback.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.miralio.investments.R

class StrategiesAdapter(private val onClick: (model: TraderStrategyItem) -> Unit) :
    RecyclerView.Adapter<StrategiesAdapter.TraderStrategyViewHolder>(), View.OnClickListener {

    private var items: List<TraderStrategyItem> = emptyList()

    override fun getItemCount(): Int = items.size

    /**
     * A click is ignored when the view has no holder tag or the holder has no bound model.
     */
    override fun onClick(v: View?) {
        val model = (v?.tag as? TraderStrategyViewHolder)?.model
        model?.let {
            onClick(it)
        }
    }

    fun submitList(items: List<TraderStrategyItem>) {
        this.items = items
        // There is no diffing, so every visible row is bound again.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: TraderStrategyViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TraderStrategyViewHolder {
        return TraderStrategyViewHolder(parent)
    }

    inner class TraderStrategyViewHolder (parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(
                R.layout.item_feed_trader_strategy_widget,
                parent,
                false
            )
    ) {

        var model: TraderStrategyItem? = null

        init {
            // The tag lets the shared onClick find this holder from the clicked view.
            itemView.tag = this
            itemView.setOnClickListener(this@StrategiesAdapter)
        }

        fun bind(model: TraderStrategyItem?) {
            this.model = model
            // Views are looked up on each bind; a missing view is skipped, and a null model sets
            // the texts to null.
            itemView.findViewById<TextView>(R.id.nameTextView)?.apply {
                text = model?.name
            }
            itemView.findViewById<TextView>(R.id.attrsTextView)?.apply {
                text = model?.attrs
            }
            itemView.findViewById<TextView>(R.id.postsValueView)?.apply {
                text = model?.posts
            }
        }
    }
}
