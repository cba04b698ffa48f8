/*
 * Feeds a paged list of transactions and group headers into a RecyclerView with sticky headers.
 * Until a page loads, getItemCount reports ten placeholder rows and getItem returns null for each,
 * so the holders bind null models; realCount gives the true size. getItemViewType picks the header
 * holder for group models and for position 0, and onCreateViewHolder maps that type to a holder
 * class. TransactionDiffCallback matches rows by transaction id.
 */
package unnamed

import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.miralio.investments.R

class TransactionAdapter : PagedListAdapter<ListItem, RecyclerView.ViewHolder>(diffUtils), StickyHeaderHandler {

	override fun getAdapterData(): List<*> {
		// Gives the sticky header library an empty list before the first list is submitted.
		return currentList ?: arrayListOf<Any>()
	}

	override fun getItemCount(): Int {
		// For example, an empty list reports 10 rows, while 25 loaded items report 25.
		return if (super.getItemCount() == 0)
			PLACEHOLDERS_COUNT
		else
			super.getItemCount()
	}

	/**
	 * Position 0 counts as a header even while placeholders show, when getItem returns null.
	 */
	override fun getItemViewType(position: Int): Int = if (getItem(position) is TransactionGroupModel || position == 0)
		TYPE_HEADER
	else TYPE_ITEM

	val realCount: Int get() = super.getItemCount()

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		when (holder) {
			is TransactionViewHolder -> {
				holder.bindTo(getItem(position) as? TransactionModel)
			}
			is TransactionGroupViewHolder -> {
				holder.bindTo(getItem(position) as? TransactionGroupModel)
			}
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return if (viewType == TYPE_HEADER) {
			TransactionGroupViewHolder(parent)
		} else {
			TransactionViewHolder(parent)
		}
	}

	override fun getItem(position: Int): ListItem? {
		// Placeholder rows have no item while the list is still empty
		return if (super.getItemCount() == 0) null else super.getItem(position)
	}

	class TransactionViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
			LayoutInflater.from(parent.context).inflate(R.layout.item_transaction, parent, false)
	) {
		var model: TransactionModel? = null

		fun bindTo(model: TransactionModel?) {
			this.model = model
			TransactionListBinder.bindTransactionItem(model, itemView)
		}
	}

	class TransactionGroupViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
			LayoutInflater.from(parent.context).inflate(R.layout.item_transaction_group, parent, false)
	) {
		var model: TransactionGroupModel? = null

		fun bindTo(model: TransactionGroupModel?) {
			this.model = model
			TransactionListBinder.bindTransactionGroupHeader(model, itemView)
		}
	}

	companion object {
		internal const val TYPE_ITEM = 0
		internal const val TYPE_HEADER = 1
		internal const val PLACEHOLDERS_COUNT = 10

		val diffUtils: TransactionDiffCallback = TransactionDiffCallback()
	}

	class TransactionDiffCallback : DiffUtil.ItemCallback<ListItem>() {

		override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
			// Two group headers never count as the same item, so DiffUtil removes and reinserts
			// them on updates.
			if (oldItem is TransactionModel && newItem is TransactionModel)
				return oldItem.transaction.id == newItem.transaction.id
			return false
		}

		override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
			// DiffUtil calls this only after areItemsTheSame returns true, which here happens only
			// for transaction rows.
			return oldItem == newItem
		}

	}
}
