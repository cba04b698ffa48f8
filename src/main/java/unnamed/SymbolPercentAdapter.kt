/*
 * List adapter showing, per row, a symbol's icon view, its label and its share as a percentage.
 * Each row is inflated from one layout. The view holder then binds it and looks up its three views
 * again on every bind.
 */
package unnamed

import unnamed.SymbolList.SymbolProportion
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.miralio.investments.R
import com.miralio.investments.presentation.strategy.detail.view.SymbolView

class SymbolPercentAdapter(context: Context) : BaseListAdapter<SymbolProportion, SymbolPercentAdapter.SymbolPercentViewHolder, ListItemMeta>(context, null) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SymbolPercentViewHolder {
        val view = inflate(R.layout.item_symbol_percent, parent)
        return SymbolPercentViewHolder(view)
    }

    class SymbolPercentViewHolder(view: View) : BaseViewHolder<SymbolProportion, ListItemMeta>(view) {
        override fun onBind(item: SymbolProportion) {
            // The raw symbol goes to SymbolView, even when the text label below is replaced.
            itemView.findViewById<SymbolView>(R.id.viewSymbol).symbol = item.symbol
            itemView.findViewById<TextView>(R.id.tvSymbol).text = getSymbolText(item)
            // A proportion of 0 is shown as "< 1%", e.g. 0 gives "< 1%" and 37 gives "37%".
            val porportionText = if(item.proportion == 0) "< 1%" else "${item.proportion}%"
            itemView.findViewById<TextView>(R.id.tvPercent).text = porportionText
        }

        private fun getSymbolText(item: SymbolProportion): String {
            // Symbols that SymbolView.CurrencySymbol counts as other get a localized label instead
            // of the raw symbol.
            return if(SymbolView.CurrencySymbol.isOther(item.symbol)) {
                itemView.context.getString(R.string.graphs_symbols_other)
            } else {
                item.symbol
            }
        }
    }
}
