/*
 * A paged RecyclerView adapter for an order history list that mixes header rows of type G with
 * trade rows, and exposes its current list for sticky headers. getItemViewType marks every
 * HistoryItem2 as a header. onCreateViewHolder asks the subclass for header holders and uses
 * getItemHolder for trade rows, and onBindViewHolder routes each row to its holder.
 * TradeHistoryViewHolder fills a collapsible trade card. Tapping the card toggles its details with
 * an animation, and each bind resets the card to collapsed.
 */
package unnamed

import androidx.paging.PagedListAdapter
import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler
import unnamed.TradeItem as TradeHistoryItem
import unnamed.TradeLabels as OrderLabels
import unnamed.TradeSide as TradeType
import androidx.core.content.ContextCompat
import androidx.transition.TransitionSet
import androidx.transition.Fade
import androidx.transition.ChangeBounds
import android.annotation.SuppressLint
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.miralio.investments.R
import com.miralio.investments.presentation.strategy.detail.view.SymbolView
import kotlinx.android.synthetic.main.item_strategy_order_history.view.*
import java.text.SimpleDateFormat
import java.util.Locale
import androidx.transition.TransitionManager
import androidx.recyclerview.widget.DiffUtil

abstract class BaseOrderHistoryAdapter<G : HistoryItem2, VH : BindableViewHolder<G>>
    : PagedListAdapter<BaseTradeState, RecyclerView.ViewHolder>(diffUtils), StickyHeaderHandler {
    companion object {
        const val TYPE_ITEM = 0
        const val TYPE_HEADER = 1

        /**
         * One callback instance is shared by every adapter built from this class.
         */
        val diffUtils = OrderDiffCallback()

        /**
         * The pattern gives the day number and the full month name in the default locale, for
         * example "5 March" in English.
         */
        @SuppressLint("SimpleDateFormat")
        val dateFormatter: SimpleDateFormat = SimpleDateFormat("d MMMM", Locale.getDefault())
    }

    class OrderDiffCallback : DiffUtil.ItemCallback<BaseTradeState>() {
        /**
         * Only two trade rows with the same orderId count as the same item, so header rows never
         * match and DiffUtil treats them as removed and inserted.
         */
        override fun areItemsTheSame(oldItem: BaseTradeState, newItem: BaseTradeState): Boolean {
            return oldItem is TradeHistoryItem && newItem is TradeHistoryItem && oldItem.trade.orderId == newItem.trade.orderId
        }

        /**
         * Matched trade rows are always reported unchanged, so updates are driven only by orderId
         * identity and a row is not rebound when its other fields change.
         */
        override fun areContentsTheSame(oldItem: BaseTradeState, newItem: BaseTradeState): Boolean {
            return true
        }
    }

    /**
     * currentList is null until the first paged list is submitted, and an empty list is returned
     * then.
     */
    override fun getAdapterData(): List<*> = currentList ?: ArrayList<Any?>()

    /**
     * The holder must be a BindableViewHolder<G>, because onBindViewHolder binds header rows
     * through that type.
     */
    abstract fun getHeaderHolder(parent: ViewGroup): VH
    open fun getItemHolder(parent: ViewGroup): TradeHistoryViewHolder =
        TradeHistoryViewHolder(parent)

    /**
     * Anything that is not a HistoryItem2 is treated as a trade row, including a null paging
     * placeholder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position) is HistoryItem2) TYPE_HEADER else TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders from getItemHolder take the first branch and expect the row to be a TradeItem.
        // Header holders take the second branch.
        if (holder is TradeHistoryViewHolder) {
            val orderItem = getItem(position) as TradeHistoryItem
            holder.bindTo(orderItem.trade)
        } else if (holder is BindableViewHolder<*>) {
            // G is erased at runtime, so this cast checks nothing. A wrong item type would only
            // fail inside bindTo.
            @Suppress("UNCHECKED_CAST")
            val item = getItem(position) as G
            @Suppress("UNCHECKED_CAST")
            (holder as? BindableViewHolder<G>)?.bindTo(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_HEADER) {
            getHeaderHolder(parent)
        } else {
            getItemHolder(parent)
        }
    }

    /**
     * showCopyCoefficient defaults to false, so the coefficient group stays hidden unless a caller
     * passes true.
     */
    class TradeHistoryViewHolder(parent: ViewGroup, private val showCopyCoefficient: Boolean = false) :
        RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_strategy_order_history, parent, false)
        ) {
        /**
         * Holds the trade from the latest bindTo call. It is null when null was bound.
         */
        var trade: Trade? = null

        init {
            itemView.clickArea.setOnClickListener {
                // Reads the current detail visibility and animates to the opposite state, so each
                // tap flips the card.
                val value = !itemView.detailsView.isVisible()
                animateExpand(value)
            }
        }

        private fun animateExpand(value: Boolean) {
            // Transitions run only above API 23 (M). On older devices the details appear or vanish
            // instantly, though the arrow still rotates.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                val transitionSet = TransitionSet()
                val fade = Fade()
                fade.duration = 200
                fade.interpolator = DecelerateInterpolator()
                transitionSet.addTransition(fade)

                val changeBounds = ChangeBounds()
                changeBounds.addTarget(itemView.detailsView)
                transitionSet.addTransition(changeBounds)

                // The transition must begin before the visibility change, so the framework can
                // capture the layout before and after it.
                TransitionManager.beginDelayedTransition(itemView as ViewGroup, transitionSet)
            }
            itemView.detailsView.setVisibleOrGone(value)

            // The arrow faces 180 degrees when the card is expanded and 0 when it is collapsed.
            // For example, expanding turns it to 180 over 300 ms.
            val rotation = if (value) 180F else 0F
            itemView.topRightIconView
                .animate()
                .rotation(rotation)
                .setDuration(300)
                .setInterpolator(DecelerateInterpolator())
                .start()
        }

        fun bindTo(trade: Trade?) {
            val context = itemView.context
            this.trade = trade
            trade?.also {
                // Holders are recycled, so the card is collapsed and the arrow reset on every
                // bind. Otherwise an expanded state from another row would carry over.
                itemView.detailsView.setVisibleOrGone(false)
                itemView.topRightIconView.rotation = 0F
                // BUY gets the buy icon, and every other trade side gets the sell icon.
                itemView.topLeftIconView.setBackgroundResource(
                    if (trade.tradeType == TradeType.BUY) R.drawable.ic_order_buy
                    else R.drawable.ic_order_sell
                )
                itemView.viewSymbol.symbol = trade.instrument
                itemView.topLeftTextView.text = OrderLabels.orderTypeLabel(context, trade)
                itemView.topRightTextView.text = OrderLabels.orderProfitLabel(context, trade)
                itemView.bottomLeftTextView.text = trade.instrument
                itemView.bottomRightSecondTextView.text = OrderLabels.orderSwapLabel(context, trade)
                itemView.tvId.text = OrderLabels.orderIdLabel(context, trade)
                itemView.hiddenMiddleLeftTextView.text = OrderLabels.orderCloseDateLabel(context, trade)
                itemView.hiddenMiddleRightSecondTextView.text = OrderLabels.orderClosePriceLabel(trade)
                itemView.hiddenBottomLeftTextView.text = OrderLabels.orderOpenDateLabel(context, trade)
                itemView.hiddenBottomRightSecondTextView.text = OrderLabels.orderOpenPriceLabel(trade)

                val copyCoefficient = trade.coefficient
                // The group appears only when the holder flag is set and the trade has a
                // coefficient.
                if (showCopyCoefficient && copyCoefficient != null) {
                    itemView.grCopyCoefficient.visible()
                    itemView.copyCoefficientValue.text = FormatHelper.formatPrice(copyCoefficient, null)
                } else {
                    itemView.grCopyCoefficient.gone()
                }

                val reopenedFrom = trade.reopenedFrom
                // For a reopened trade, the source trade's figures fill reopenView and the
                // open-price field gets a highlighted background. Otherwise that background is
                // cleared, so a recycled row does not keep it.
                if (reopenedFrom != null) {
                    itemView.reopenView.visible()
                    itemView.hiddenBottomRightSecondTextView.background =
                        ContextCompat.getDrawable(context, R.drawable.bg_tv_activated_rounded)
                    // Left null when the source trade has no size.
                    itemView.tvReopenedLot.text = reopenedFrom.size?.let { OrderLabels.lotSizeLabel(context, it.toFloat()) }
                    itemView.tvReopenProfit.text = OrderLabels.orderProfitLabel(context, reopenedFrom)
                    itemView.tvReopenDateOpened.text = OrderLabels.orderOpenDateLabel(context, reopenedFrom)
                    itemView.tvReopenOpened.text = OrderLabels.orderOpenPriceLabel(reopenedFrom)
                    itemView.tvReopenDateClosed.text = OrderLabels.orderCloseDateLabel(context, reopenedFrom)
                    itemView.tvReopenClosed.text = OrderLabels.orderClosePriceLabel(reopenedFrom)
                    itemView.tvReopenId.text = OrderLabels.orderIdLabel(context, reopenedFrom)
                    itemView.tvReopenCoefficient.text = FormatHelper.formatPrice(reopenedFrom.coefficient, null)
                } else {
                    itemView.reopenView.gone()
                    itemView.hiddenBottomRightSecondTextView.background = null
                }
            }
        }
    }
}
