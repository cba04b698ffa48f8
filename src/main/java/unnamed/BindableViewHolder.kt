/*
 * Base RecyclerView holder that inflates its layout unattached to the parent; subclasses bind
 * items.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BindableViewHolder<T>(parent: ViewGroup, layout: Int) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {

    abstract fun bindTo(item: T)
}
