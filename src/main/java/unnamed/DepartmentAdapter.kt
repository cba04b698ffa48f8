/*
 * Shows ChatDepartment items in a RecyclerView list, each row inflated from item_department. Its
 * holder fills the language and department name and marks the row selected from the item's flag. A
 * tap reaches the ItemClickListener as an adapter position, not as an item, so the listener must
 * look the item up itself.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.miralio.integration.zendesk.R

class DepartmentAdapter(context: Context, listener: ItemClickListener) : BaseListAdapter<ChatDepartment, DepartmentAdapter.DepartmentViewHolder, ItemClickListener>(context, listener) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DepartmentViewHolder {
        return DepartmentViewHolder(inflate(R.layout.item_department, parent), listener)
    }

    class DepartmentViewHolder(view: View, listener: ItemClickListener?) : BaseViewHolder<ChatDepartment, ItemClickListener>(view, listener) {
        private val langTv = view.findViewById<TextView>(R.id.tvLanguage)
        private val deptTv = view.findViewById<TextView>(R.id.tvDepartment)

        init {
            // When the listener is null, no click handler is set on the row.
            listener?.let {
                itemView.setOnClickListener {
                    // Ignore clicks while the holder has no adapter position
                    adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { position -> listener.onItemClick(position) }
                }
            }
        }

        override fun onBind(item: ChatDepartment) {
            // Selection is set on every bind because holders are recycled, and a true value from
            // an earlier item would otherwise carry over.
            itemView.isSelected = item.selected
            langTv.text = item.lang
            deptTv.text = item.info.department
        }
    }
}
