/*
 * Shows a list of instruments in a RecyclerView and narrows it by a case-insensitive title search
 * through the Filter interface. The filter always searches the list passed to the constructor. It
 * publishes the matches into currentInstruments and stores the query in constraintText, and
 * binding then bolds the first match of that query in each title. Clicking a row passes its
 * instrument to clickListener.
 */
package unnamed

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filter.FilterResults
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.miralio.investments.R

class InstrumentsAdapter(instruments: List<Instrument>, @LayoutRes val itemRes: Int = R.layout.item_strategy_category_instruments_card_sm,
                         val clickListener: (Instrument) -> Unit
): RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * Read by getItemCount and onBindViewHolder, and replaced as a whole by each published filter
     * result.
     */
    private var currentInstruments: List<Instrument> = instruments

    var constraintText: String? = null

    inner class InstrumentViewHolder(parent: ViewGroup, @LayoutRes
        layoutId: Int
    ): RecyclerView.ViewHolder(
        View.inflate(parent.context, layoutId, null)
    ) {
        fun bindTo(instrument: Instrument) = with(itemView) {
            setOnClickListener {
                clickListener(instrument)
            }

            val constraint = constraintText
            val text = if (constraint == null) {
                instrument.title
            } else {
                val spannable = SpannableString(instrument.title)
                // The search ignores case, and only the first occurrence is bolded; without a
                // match the title stays plain.
                val indexOf = spannable.indexOf(constraint, 0, true)

                if (indexOf >= 0) {
                    spannable.setSpan(
                        StyleSpan(Typeface.BOLD),
                        indexOf,
                        indexOf + constraint.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                spannable
            }

            findViewById<TextView>(R.id.titleView).setText(text)

            instrument.symbol.apply(
                findViewById<ImageView>(R.id.iconView),
                instrument.key
            )
        }

        @ColorInt
        fun getColor(attr: Int) = ThemeColors.getColor(itemView.context, attr)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        InstrumentViewHolder(parent, viewType)

    /**
     * Every row reports the layout resource as its view type, so onCreateViewHolder receives
     * itemRes as the layout to inflate.
     */
    override fun getItemViewType(position: Int): Int = itemRes

    override fun getItemCount(): Int = currentInstruments.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder creates only InstrumentViewHolder, so every holder passes this check.
        if (holder is InstrumentViewHolder) {
            holder.bindTo(currentInstruments[position])
        }
    }

    private val instrumentFilter = object : Filter() {
        override fun performFiltering(seq: CharSequence?): FilterResults = FilterResults().apply {
            val list = when {
                // A null or blank query restores the full constructor list; otherwise a new list
                // of titles containing the query is built.
                seq.isNullOrBlank() -> instruments
                else -> instruments.filterTo(mutableListOf()) {
                    it.title.contains(seq, true)
                }
            }

            values = list
            count = list.size
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(seq: CharSequence?,
            result: FilterResults?
        ) {
            // Filter calls this on the main thread after performFiltering has run in the
            // background, and then the whole list is redrawn.
            currentInstruments = result!!.values as List<Instrument>
            constraintText = seq?.toString()

            notifyDataSetChanged()
        }
    }

    override fun getFilter(): Filter = instrumentFilter
}
