/*
 * Shows a country list split into letter sections for a sticky-header RecyclerView. setItems
 * flattens the countries into one list that mixes HeaderItem markers with PartnerDetails rows.
 * View type, binding and getAdapterData all read that list, so headers and rows share positions.
 * Rows bold the parts of the name that match the country's filter, show a check on the preselected
 * country, and report clicks through countryClickCallback.
 */
package unnamed

import com.brandongogetap.stickyheaders.exposed.StickyHeader
import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.miralio.android.auth.R
import kotlinx.android.synthetic.main.list_item_country.view.*
import java.util.regex.Pattern

class CountryListAdapter(
    private val preselectedCountry: PartnerDetails?,
    val countryClickCallback: (PartnerDetails) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaderHandler {
    companion object {
        const val TYPE_ITEM = 0
        const val TYPE_HEADER = 1
    }

    /**
     * Holds HeaderItem and PartnerDetails entries in display order, and the sticky-header library
     * reads it through getAdapterData.
     */
    private var items: MutableList<Any?> = mutableListOf()

    override fun getAdapterData(): List<*> {
        return items
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (items[position] is HeaderItem) return TYPE_HEADER else TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            holder.setItem((items[position] as HeaderItem).title)
        } else if (holder is CountryViewHolder) {
            holder.setItem(items[position] as PartnerDetails)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        TYPE_HEADER -> HeaderViewHolder(parent)
        else -> CountryViewHolder(parent)
    }

    /**
     * Groups case-sensitively by first character, in order of first appearance, so the input
     * should already be sorted: [Austria, Belgium, Albania] gives [A, Austria, Albania, B,
     * Belgium]. An empty name makes first() throw.
     */
    fun setItems(items: List<PartnerDetails>) {
        this.items = mutableListOf()
        items
            .groupBy {
                it.name.first()
            }
            .forEach { (firstLetter, countries) ->
                this.items.add(HeaderItem(firstLetter.toString()))
                this.items.addAll(countries)
            }
    }

    /**
     * Returns the text unchanged for a null or blank filter. Otherwise it bolds every
     * case-insensitive occurrence of the filter, which is quoted so that regex characters match as
     * themselves: "Saint Kitts" with "s" bolds characters 0 and 10.
     */
    private fun highlightMatched(text: String, filter: String?): CharSequence {
        //Highlight matched part
        if (filter.isNullOrBlank()) {
            return text
        } else {
            val spannable = SpannableString(text)
            val pattern = Pattern.compile(Pattern.quote(filter), Pattern.CASE_INSENSITIVE)
            val matcher = pattern.matcher(text)

            while (matcher.find()) {
                val boldSpan = StyleSpan(Typeface.BOLD)
                spannable.setSpan(boldSpan, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return spannable
        }
    }

    inner class CountryViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_country, parent, false)) {
        /**
         * Set on each bind so that the listener installed once in init reports the currently bound
         * country.
         */
        var country: PartnerDetails? = null

        init {
            itemView.setOnClickListener { country?.let(countryClickCallback) }
        }

        fun setItem(country: PartnerDetails) {
            this.country = country
            with(itemView) {
                flagView.loadWithBorder(
                    uri = CountryFlagProvider.getFlagUriForCountryCode(country.code),
                    borderSize = context.dpToPx(1f).toFloat(),
                    borderColor = context.getColorAttr(R.attr.myDividerLight)
                )
                nameView.text = highlightMatched(country.name, country.filter)
                // Compared by code, so the check shows whichever object represents the preselected
                // country. With no preselection, no check is shown.
                checkView.setVisibleOrGone(country.code == preselectedCountry?.code)
            }

        }
    }

    class HeaderViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_country_group, parent, false)) {
        fun setItem(string: String) {
            itemView.findViewById<TextView>(R.id.name).text = string
        }
    }

    /**
     * Implementing StickyHeader marks these entries as the ones the layout pins.
     */
    data class HeaderItem(val title: String) : StickyHeader

}
