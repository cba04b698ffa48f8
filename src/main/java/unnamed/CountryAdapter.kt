/*
 * Turns a flat country list into header rows and country rows, with one header per first letter of
 * the title. The same list goes to RecyclerView and to the sticky-header handler, which pins the
 * HeaderItem rows. Neither setter notifies the adapter, so the caller must refresh it after
 * calling either one.
 */
package unnamed

import com.brandongogetap.stickyheaders.exposed.StickyHeader
import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.miralio.investments.R

/**
 * Shows countries grouped under one-letter header rows. Taps report the Country2 bound to the
 * tapped row.
 */
internal class CountryAdapter(val countryClickCallback: (Country2) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaderHandler {

    /**
     * The sticky-header library reads this list and treats entries that implement StickyHeader as
     * headers.
     */
    override fun getAdapterData(): List<*> = items

    /**
     * Holds HeaderItem and Country2 entries only, in display order.
     */
    private var items: MutableList<Any> = mutableListOf()

    private var preselectedCountries: List<Country2> = emptyList()

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Any entry that is not a HeaderItem counts as a country row, so items must hold only
     * HeaderItem and Country2 or the cast in onBindViewHolder fails.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is HeaderItem -> TYPE_HEADER
            else -> TYPE_ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> holder.setItem((items[position] as HeaderItem).title)
            is CountryViewHolder -> holder.setItem(items[position] as Country2)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_HEADER) HeaderViewHolder(parent) else CountryViewHolder(parent)
    }

    fun setAvailableCountries(items: List<Country2>) {
        // The field is given a new list instead of being cleared, so a caller still holding the
        // old list from getAdapterData keeps the old contents.
        this.items = mutableListOf()
        // groupBy keeps the order in which each first letter first appears, so the input must be
        // sorted for alphabetical headers. For example, Austria, Brazil, Albania gives A, Austria,
        // Albania, B, Brazil. An empty title makes first() throw.
        items.groupBy { it.title.first() }
                .forEach {
                    this.items.add(HeaderItem(it.key.toString()))
                    this.items.addAll(it.value)
                }
    }

    fun setPreselectedCountries(items: List<Country2>) {
        preselectedCountries = items
    }

    /**
     * As a data class, two headers with the same title compare equal.
     */
    private data class HeaderItem(val title: String) : StickyHeader

    private class HeaderViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_strategy_filters_country_group, parent, false)) {

        fun setItem(string: String) {
            itemView.findViewById<TextView>(R.id.name).text = string
        }
    }

    private inner class CountryViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_strategy_filters_country, parent, false)) {

        init {
            // One listener is made per holder. It reads holder.country at click time, so a
            // recycled holder reports the country it is bound to now.
            itemView.setOnClickListener(CountryClickListener(this))
        }

        var country: Country2? = null

        fun setItem(country: Country2) {
            this.country = country

            Logger.log(this, "BIND COUNTRY: {}", country)

            // Uses equals on Country2 to decide whether the check mark shows.
            itemView.findViewById<ImageView>(R.id.checkView).setVisibleOrGone(preselectedCountries.contains(country))
            itemView.findViewById<ImageView>(R.id.flagView).loadWithBorder(
                uri = CountryFlagProvider.getFlagUriForCountryCode(country.code),
                borderSize = itemView.context.dpToPx(1f).toFloat(),
                borderColor = itemView.context.getColorAttr(com.miralio.design.R.attr.myDividerLight)
            )
            itemView.findViewById<TextView>(R.id.nameView).text = country.title
        }

        /**
         * Inner so that it can reach countryClickCallback on the adapter.
         */
        inner class CountryClickListener(private val holder: CountryViewHolder) : View.OnClickListener {

            override fun onClick(view: View?) {
                // country stays null until the first bind, and a click before that is ignored.
                holder.country?.let {
                    countryClickCallback.invoke(it)
                }
            }
        }
    }

    companion object {

        /**
         * Both view types are chosen in getItemViewType and checked again in onCreateViewHolder.
         */
        const val TYPE_ITEM = 0

        const val TYPE_HEADER = 1
    }

}
