/*
 * Shows investment alerts in a RecyclerView list, starting with two null placeholder rows that
 * render as a shimmer until real alerts arrive. updateItems diffs the new list against the current
 * one with AlertDiffCallback and dispatches the changes before passing the list to the base class.
 * Each AlertViewHolder keeps the alert it last bound, so its click and delete listeners, set once
 * when the holder is created, report that alert. Taps on placeholder rows do nothing.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import com.miralio.investments.R
import com.miralio.presentation.view.ShimmerView
import java.util.Collections

class AlertsAdapter(
    context: Context,
    listener: ItemActionListener
) :
    BaseListAdapter<InvestmentAlert2, AlertsAdapter.AlertViewHolder, ItemActionListener>(
        context,
        listener
    ) {
    companion object {
            /**
             * Number of null rows shown while loading; each one binds as a shimmer.
             */
            const val PLACEHOLDERS_COUNT = 2
    }

    init {
        setPlaceHolders()
    }

    fun setPlaceHolders() {
        setItems(
            Collections.nCopies(
                PLACEHOLDERS_COUNT,
                null
            )
        )
    }

    /**
     * The diff is computed from items before super.updateItems is called, so it compares the new
     * list against the rows currently on screen.
     */
    override fun updateItems(newItems: MutableList<InvestmentAlert2>) {
        val callback = AlertDiffCallback(items, newItems)
        val diffResult = DiffUtil.calculateDiff(callback)
        diffResult.dispatchUpdatesTo(this)
        super.updateItems(newItems)
    }

    class AlertDiffCallback(old: List<InvestmentAlert2>, new: List<InvestmentAlert2>) :
        DiffCallbackBase<InvestmentAlert2>(old, new) {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Rows are matched by alert id, so an alert keeps its row across updates; a
            // placeholder row (null) matches only another placeholder.
            return oldItems[oldItemPosition]?.id == newItems[newItemPosition]?.id
        }

        /**
         * Only targetEquity, type and value are compared; two placeholders count as equal because
         * every null-safe comparison of null with null is true.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val old = oldItems[oldItemPosition]
            val new = newItems[newItemPosition]
            return (
                old?.targetEquity == new?.targetEquity && old?.type == new?.type && old?.value == new?.value
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlertViewHolder {
        return AlertViewHolder(
            inflate(R.layout.item_alert, parent),
            listener!!
        )
    }

    class AlertViewHolder(
        view: View,
        listener: ItemActionListener
    ) :
        BaseViewHolder<InvestmentAlert2, ItemActionListener>(view, listener) {
        /**
         * Updated on every bind so the listeners registered in init act on the row's current
         * alert, which stays null for a placeholder.
         */
        private var alert: InvestmentAlert2? = null
        override fun onBind(item: InvestmentAlert2?) {
            alert = item
            if (item != null) {
                itemView.findViewById<TextView>(R.id.tvValue).text = AmountFormatter.formatAmountInUsd(item.targetEquity)
                itemView.findViewById<ConstraintLayout>(R.id.clAlert).visible()
                itemView.findViewById<ShimmerView>(R.id.shimmer).gone()
                // The bell's activated state is true only for PROFIT alerts and false for any
                // other direction.
                itemView.findViewById<ImageView>(R.id.ivBell).isActivated = item.direction == InvestmentAlert2.AlertDirection.PROFIT
            } else {
                // A placeholder hides the alert body and shows the shimmer; the value text and
                // bell keep whatever a previous bind left in them.
                itemView.findViewById<ConstraintLayout>(R.id.clAlert).gone()
                itemView.findViewById<ShimmerView>(R.id.shimmer).visible()
            }
        }

        init {
            ViewClickUtils.setDebounceClickListener(itemView) {
                alert?.let {
                    listener.onClick(it)
                }
            }
            ViewClickUtils.setDebounceClickListener(itemView.findViewById<ImageButton>(R.id.btnDelete)) {
                alert?.let {
                    listener.onDeleteClick(it)
                }
            }
        }
    }
}
