/*
 * Displays widget items in a RecyclerView, using each item's layout resource as both its view type
 * and its diff identity. A holder inflates that layout and lets the first current-list item with
 * that layout set up the view once. Each bind then hands the view to the item at that position.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class ItemListAdapter : ListAdapter<WidgetItem, RecyclerView.ViewHolder>(diffUtils) {

    /**
     * A null item maps to view type 0.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position)?.layoutRes ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is ItemViewHolder) {
            return
        }

        holder.bindTo(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(parent, viewType)
    }

    inner class ItemViewHolder(parent: ViewGroup, layoutRes: Int) :
        RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)) {

        /**
         * Runs once per created holder against whatever list is current then, so this setup must
         * suit every item sharing the layout.
         */
        init {
            currentList.find {
                it.layoutRes == layoutRes
            }?.let {
                it.init(itemView)
            }
        }

        fun bindTo(item: WidgetItem?) {
            item?.bind(itemView)
        }
    }

    companion object {
        val diffUtils = object : DiffUtil.ItemCallback<WidgetItem>() {
            override fun areContentsTheSame(oldItem: WidgetItem, newItem: WidgetItem): Boolean {
                log("areContentsTheSame::: {} -> {}", oldItem, newItem)

                return oldItem == newItem
            }

            // Two items with the same layout count as the same item, so only equals decides
            // whether the row is redrawn.
            override fun areItemsTheSame(oldItem: WidgetItem, newItem: WidgetItem): Boolean {
                return oldItem.layoutRes == newItem.layoutRes
            }
        }
    }
}
