/*
 * Lists transactions as group headers and item rows, and starts with placeHoldersCount null items
 * so placeholder rows show until real items are set. The layout resource ids double as view types.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.miralio.investments.R
import java.util.Collections

class TransactionListAdapter constructor(context: Context, private val placeHoldersCount: Int) : BaseListAdapter<ListItem?, BaseViewHolder<ListItem?, ListItemMeta>, ListItemMeta>(context, null) {

    override fun getItemViewType(position: Int): Int {
        val item: ListItem? = getItem(position)
        // Position 0 always gets the header type, even for a null placeholder or a plain
        // transaction. With 3 placeholders, position 0 is a header and positions 1 and 2 are
        // items.
        return if (item is TransactionGroupModel || position == 0) TYPE_HEADER else TYPE_ITEM
    }

    fun setPlaceHolders() {
        // The placeholder list is filled with nulls. The view holders' safe casts then pass null
        // to the binder.
        setItems(Collections.nCopies<ListItem?>(placeHoldersCount, null))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ListItem?, ListItemMeta> {
        return if (viewType == TYPE_HEADER) {
            // The view type is a layout id, so it is inflated directly.
            val view: View = inflate(viewType, parent)
            TransactionGroupViewHolder(view)
        } else {
            val view: View = inflate(viewType, parent)
            TransactionItemViewHolder(view)
        }
    }

    private class TransactionItemViewHolder internal constructor(view: View) : BaseViewHolder<ListItem?, ListItemMeta>(view) {
        override fun onBind(item: ListItem?) {
            // A null placeholder or an item of another type reaches the binder as null.
            val transactionModel = item as? TransactionModel
            TransactionListBinder.bindTransactionItem(transactionModel, this.itemView)
        }
    }

    private class TransactionGroupViewHolder internal constructor(view: View) : BaseViewHolder<ListItem?, ListItemMeta>(view) {
        override fun onBind(item: ListItem?) {
            val group = item as? TransactionGroupModel
            TransactionListBinder.bindTransactionGroupHeader(group, this.itemView)
        }
    }


    companion object {
        private val TYPE_ITEM = R.layout.item_transaction
        private val TYPE_HEADER = R.layout.item_transaction_group
    }

    init {
        // The init block runs after the constructor property is set, so placeHoldersCount is
        // already available here.
        setPlaceHolders()
    }
}
