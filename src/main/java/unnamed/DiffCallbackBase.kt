package unnamed

import androidx.recyclerview.widget.DiffUtil

/**
 * A DiffUtil callback over an old and a new list; subclasses say which items and contents match.
 */
abstract class DiffCallbackBase<T>(
    val oldItems: List<T>,
    val newItems: List<T>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size
}
