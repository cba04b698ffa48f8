/*
 * Paged RecyclerView adapter that shows calendar events under date header rows, with sticky
 * headers. getItemViewType decides the row kind, onCreateViewHolder builds the matching holder,
 * and onBindViewHolder casts the item to the type that kind implies. Event rows report taps
 * through the onClick callback given to the constructor.
 */
package unnamed

import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.miralio.investments.R
import com.miralio.investments.presentation.strategy.detail.view.SymbolView

class CalendarEventsAdapter(val onClick: (CalendarEvent) -> Unit) :
    PagedListAdapter<FeedItem, RecyclerView.ViewHolder>(diffUtils), StickyHeaderHandler {

    /**
     * Gives the sticky-header library the current paged list, or an empty list while no list has
     * been submitted yet.
     */
    override fun getAdapterData(): List<*> = currentList ?: ArrayList<Any>()

    /**
     * Only Header items get TYPE_HEADER. Everything else, including a null placeholder from
     * paging, is treated as an event row.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is FeedItem.Header -> TYPE_HEADER
        else -> TYPE_ITEM
    }

    /**
     * The casts depend on getItemViewType and onCreateViewHolder agreeing. A null placeholder
     * bound to an event holder would fail the cast to FeedItem.Data.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is CalendarEventViewHolder ->
                holder.bind(getItem(position) as FeedItem.Data)
            is CalendarHeaderViewHolder ->
                holder.bind(getItem(position) as FeedItem.Header)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when(viewType) {
        TYPE_HEADER -> CalendarHeaderViewHolder(parent)
        else -> CalendarEventViewHolder(parent)
    }

    inner class CalendarEventViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_calendar_event, parent, false)) {

        /**
         * Holds the last bound item so the click listener set once in init can reach the current
         * event after the holder is recycled.
         */
        var model: FeedItem.Data? = null

        init {
            // Does nothing if a tap arrives before the first bind, because model is still null.
            itemView.setOnClickListener { model?.event?.let(onClick) }
        }

        fun bind(model: FeedItem.Data) {
            this.model = model
            val event = model.event
            // The icon is chosen from the event's currency through SymbolView.CurrencySymbol and
            // then applied to iconView. The text and volatility views below use nullable lookups,
            // so a layout without them is skipped quietly.
            SymbolView.CurrencySymbol.fromCurrency(event.currency).apply(itemView.findViewById(R.id.iconView), event.currency)
            itemView.findViewById<TextView?>(R.id.timeView)?.text = EventFormatter.formatEventTimeInOneLine(itemView.context, event)
            itemView.findViewById<TextView?>(R.id.textView)?.text = EventFormatter.formatEventTitle(itemView.context, event)
            itemView.findViewById<ImageView?>(R.id.indicatorView)?.setImageResource(event.getVolatilityIcon())
        }
    }

    class CalendarHeaderViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.item_calendar_event_header, parent, false)) {

        fun bind(model: FeedItem.Header) {
            // Both lines come from the header's date: title is the formatted date, and caption is
            // its offset text from EventFormatter.
            itemView.findViewById<TextView>(R.id.title).text = EventFormatter.formatDate(itemView.context, model.date)
            itemView.findViewById<TextView>(R.id.caption).text = EventFormatter.formatOffset(itemView.context, model.date)
        }
    }

    companion object {
        const val TYPE_ITEM = 0
        const val TYPE_HEADER = 1

        // Only event rows have a stable identity; headers are never treated as the same item
        @JvmField
        val diffUtils = object : DiffUtil.ItemCallback<FeedItem>() {
            override fun areItemsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean =
                    oldItem is FeedItem.Data && newItem is FeedItem.Data &&
                            oldItem.event.id == newItem.event.id

            // Contents are compared with equals, so only items already matched by id, which means
            // event rows, reach this check.
            override fun areContentsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean =
                    oldItem == newItem
        }
    }
}
