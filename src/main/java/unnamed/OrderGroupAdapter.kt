/*
 * Shows trade groups as expandable cards. Each holder fills header labels from its TradeGroup, and
 * builds a list of trade rows inside detailsList only while the card is expanded. Whether a card
 * is expanded is held only in the visibility of detailsGroup. bindTo resets that visibility
 * whenever the holder receives a group not equal to its previous one. Item ids are positions, so
 * updateGroup can find the attached holder for an index and rebind it directly, while the other
 * mutations call notifyDataSetChanged.
 */
package unnamed

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import com.miralio.investments.R
import com.miralio.investments.presentation.strategy.detail.view.SymbolView

class OrderGroupAdapter: RecyclerView.Adapter<OrderGroupAdapter.OrderGroupViewHolder>() {
    init {
        // Stable ids come from getItemId, which returns the position, so an id names a slot rather
        // than a particular group.
        setHasStableIds(true)
    }

    private var groups: MutableList<TradeGroup> = mutableListOf()

    fun addGroup(group: TradeGroup) {
        groups.add(group)

        notifyDataSetChanged()
    }

    fun removeGroup(group: TradeGroup) {
        // indexOf matches by equals, so only the first equal group is removed, and a group not in
        // the list changes nothing and triggers no refresh.
        val index = groups.indexOf(group)
        if (index >= 0) {
            groups.removeAt(index)

            notifyDataSetChanged()
        }
    }

    override fun getItemCount() = groups.size

    fun setGroups(groups: List<TradeGroup>) {
        // The incoming list is copied, so later addGroup and removeGroup calls change this copy
        // and not the caller's list.
        this.groups = groups.toMutableList()

        notifyDataSetChanged()
    }

    fun updateGroup(group: TradeGroup, recyclerView: RecyclerView) {
        // Stores the new value at the index of the equal group and rebinds only the holder
        // attached under that item id. No notify call is made, so a detached holder shows the new
        // value at its next bind. Since the values are equal, bindTo keeps an expanded card
        // expanded and refreshes its rows.
        val index = groups.indexOf(group)
        if (index >= 0) {
            groups[index] = group

            (recyclerView.findViewHolderForItemId(getItemId(index)) as OrderGroupViewHolder?)
                ?.bindTo(group)
        }
    }

    override fun onBindViewHolder(holder: OrderGroupViewHolder, position: Int) {
        // getOrNull turns an out-of-range position into a null bind, which collapses the details
        // if the holder had a group but leaves the header views as they were.
        holder.bindTo(groups.getOrNull(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderGroupViewHolder {
        return OrderGroupViewHolder(parent)
    }

    override fun getItemId(position: Int) = position.toLong()

    inner class OrderGroupViewHolder(parent: ViewGroup): RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_strategy_order, parent, false)
    ) {
        var group: TradeGroup? = null

        fun animateExpand(expand: Boolean) {
            // The fade and bounds transition run only above API 23; on older versions the details
            // appear or vanish at once, while the arrow rotation below runs on every version.
            if (Build.VERSION.SDK_INT > 23) {
                TransitionManager.beginDelayedTransition(itemView as ViewGroup,
                    TransitionSet().apply {
                        addTransition(Fade().apply {
                            duration = 200L
                            interpolator = DecelerateInterpolator()
                        })

                        addTransition(ChangeBounds().apply {
                            addTarget(itemView.findViewById<LinearLayout>(R.id.detailsList))
                        })
                    }
                )
            }

            itemView.findViewById<Group>(R.id.detailsGroup).setVisibleOrGone(expand)

            itemView.findViewById<ImageView>(R.id.topRightIconView)
                .animate()
                .rotation(if (expand) 180f else 0f)
                .setDuration(300)
                .setInterpolator(DecelerateInterpolator())
                .start()
        }

        fun bindTrades(trades: List<Trade>) {
            val container = itemView.findViewById<LinearLayout>(R.id.detailsList)

            if (trades.isEmpty()) {
                container.removeAllViews()
            } else {
                // Extra rows are dropped from the end; for example 5 existing rows and 3 trades
                // remove 2 rows starting at index 3.
                val diff = container.childCount - trades.size
                if (diff > 0) {
                    container.removeViewsInLayout(trades.size, diff)
                }

                val inflater = LayoutInflater.from(itemView.context)

                // Existing rows are reused, and new rows are created for any remaining trades
                trades.forEachIndexed { index, trade ->
                    val row = if (index < container.childCount) {
                        // The cast expects each row view's tag to hold its
                        // StrategyOrderViewHolder; any other tag throws ClassCastException.
                        container.getChildAt(index).tag as StrategyOrderViewHolder
                    } else {
                        StrategyOrderViewHolder(container, inflater)
                    }

                    row.bind(trade)
                }
            }
        }

        fun bindTo(group: TradeGroup?) {
            val context = itemView.context

            // Kotlin != compares with equals, so an equal but distinct TradeGroup object counts as
            // the same group.
            val isNewGroup = this.group != group

            this.group = group

            if (isNewGroup) {
                // A different group starts collapsed with the arrow reset and no rows, so a
                // recycled holder never shows the previous group's trades.
                itemView.findViewById<Group>(R.id.detailsGroup).setVisibleOrGone(false)
                itemView.findViewById<ImageView>(R.id.topRightIconView).run {
                    rotation = 0f
                }

                itemView.findViewById<LinearLayout>(R.id.detailsList).removeAllViewsInLayout()
            }

            group?.let {
                itemView.findViewById<View>(R.id.topLeftIconView).setBackgroundResource(
                    if (it.tradeType == TradeSide.BUY) R.drawable.ic_order_buy
                    else R.drawable.ic_order_sell
                )

                itemView.findViewById<SymbolView>(R.id.viewSymbol).symbol = it.instrument
                itemView.findViewById<TextView>(R.id.topLeftTextView).run {
                    text = TradeLabels.orderTypeLabel(context, group)
                }
                itemView.findViewById<TextView>(R.id.topRightTextView).run {
                    text = TradeLabels.orderProfitLabel(context, group)
                }
                itemView.findViewById<TextView>(R.id.bottomLeftTextView).run {
                    text = TradeLabels.orderInstrumentLabel(context, group)
                }
                itemView.findViewById<TextView>(R.id.bottomRightTextView).run {
                    text = TradeLabels.orderCurrentPriceLabel(group)
                }
                itemView.findViewById<TextView>(R.id.bottomLeftSecondTextView).run {
                    setText(R.string.orders_active_swap_total)
                }
                itemView.findViewById<TextView>(R.id.bottomRightSecondTextView).run {
                    text = TradeLabels.orderSwapLabel(context, group)
                }

                // Rows are rebuilt only while the card is expanded, so collapsed cards hold no row
                // views.
                if (itemView.findViewById<Group>(R.id.detailsGroup).isVisible()) {
                    bindTrades(it.trades)
                }
            }
        }

        init {
            itemView.findViewById<View>(R.id.clickArea).setOnClickListener {
                val expand = !itemView.findViewById<Group>(R.id.detailsGroup).isVisible()
                val container = itemView.findViewById<LinearLayout>(R.id.detailsList)

                // Rows are filled or removed before animateExpand runs; a holder without a group
                // always clears its rows.
                if (expand && group != null) {
                    bindTrades(group!!.trades)
                } else {
                    container.removeAllViews()
                }

                animateExpand(expand)
            }
        }
    }
}
