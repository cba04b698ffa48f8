package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter over a list of items bound by BaseViewHolder, with the listener handed to each
 * holder. setItems replaces the items through updateItems, which subclasses may override to
 * dispatch their own diff before calling it.
 */
abstract class BaseListAdapter<T, VH : BaseViewHolder<T, L>, L : ListItemMeta>(
    protected val context: Context,
    val listener: L?
) : RecyclerView.Adapter<VH>() {

    var items: MutableList<T> = mutableListOf()
        private set

    fun setItems(items: List<T>) {
        updateItems(items.toMutableList())
    }

    open fun updateItems(newItems: MutableList<T>) {
        items = newItems
        notifyDataSetChanged()
    }

    fun getItem(position: Int): T = items[position]

    fun isEmpty(): Boolean = items.isEmpty()

    protected fun inflate(@LayoutRes layout: Int, parent: ViewGroup): View =
        LayoutInflater.from(context).inflate(layout, parent, false)

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.onBind(items[position])
    }

    override fun getItemCount(): Int = items.size
}
