/*
 * Builds a list that mixes card group rows (CardPayment) and refund invoice rows (RefundInvoice),
 * choosing a layout by the item's class and using that layout resource id as the view type. The
 * adapter holds one selected position that refund rows read while binding. Clicking a refund row
 * with enough funds makes that row the selected one, marks its check image and passes the invoice
 * to the listener. Rows without enough funds are dimmed, have their check cleared and get no click
 * listener. A change of selection redraws only the row that was selected before; the click handler
 * marks the new row itself.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.miralio.investments.R
import java.text.DateFormat

class CardRefundAdapter(
   context: Context,
   listener: PaymentMethodListener<RefundInvoice>
) : BaseListAdapter<PaymentSource, BaseViewHolder<PaymentSource, PaymentMethodListener<RefundInvoice>>, PaymentMethodListener<RefundInvoice>>(context, listener) {

    /**
     * Holds the adapter position of the selected refund row, with -1 meaning no row is selected;
     * onBind compares each row's adapterPosition against it.
     */
    private var selectedPosition: Int = -1

    /**
     * Because the view type is the layout id, onCreateViewHolder can hand viewType straight to
     * inflate; any other item class throws IllegalStateException.
     */
    @LayoutRes
    override fun getItemViewType(position: Int): Int =
        when (val item = getItem(position)) {
            is CardPayment -> VIEW_TYPE_CARD_GROUP
            is RefundInvoice -> VIEW_TYPE_CARD_REFUND
            else -> error("Unsupported view type for the item: $item")
        }

    /**
     * Clears the selection: if row 3 was selected, selectedPosition becomes -1 and row 3 is
     * rebound with its check cleared.
     */
    fun resetSelection() {
        selectPosition(-1)
    }

    fun selectPosition(newPosition: Int) {
        val oldPosition = selectedPosition
        // Selecting the row that is already selected does nothing, so that row is not redrawn.
        if (oldPosition == newPosition) return
        selectedPosition = newPosition
        // Only the old row is redrawn. For example, moving the selection from 2 to 4 rebinds row
        // 2, and its onBind clears the check because 2 != 4.
        notifyItemChanged(oldPosition)
    }

    /**
     * The holders are typed to RefundInvoice and CardPayment, so the when result must be cast to
     * the PaymentSource-typed holder that the base adapter expects.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<PaymentSource, PaymentMethodListener<RefundInvoice>> = when (viewType) {
        VIEW_TYPE_CARD_GROUP -> CardGroupViewHolder(inflate(viewType, parent))
        // Only refund rows receive the listener; card group holders keep the default null listen.
        VIEW_TYPE_CARD_REFUND -> CardRefundViewHolder(inflate(viewType, parent), listener)
        else -> error("Unsupported view type: $viewType")
    } as BaseViewHolder<PaymentSource, PaymentMethodListener<RefundInvoice>>

    /**
     * Declared inner so that onBind can read the adapter's selectedPosition.
     */
    inner class CardRefundViewHolder(
        itemView: View,
        listen: PaymentMethodListener<RefundInvoice>?
    ) : ListenableViewHolder<RefundInvoice, PaymentMethodListener<RefundInvoice>>(
        itemView,
        listen
    ) {

        private val dateTv: TextView = itemView.findViewById(R.id.tvDate)
        private val amountTv: TextView = itemView.findViewById(R.id.tvAmount)
        val checkIv: ImageView = itemView.findViewById(R.id.check)
        private val notEnoughFundsTv: TextView = itemView.findViewById(R.id.tvNotEnoughFunds)
        // Each holder gets its own default-locale date-time formatter.
        private val dateFormat: DateFormat = DateFormat.getDateTimeInstance()

        override fun onBind(item: RefundInvoice) {
            dateTv.text = dateFormat.format(item.date)
            amountTv.text = "${item.amount} ${item.currency}"
            checkIv.isSelected = adapterPosition == selectedPosition
            if (item.enoughFunds) {
                notEnoughFundsTv.gone()
                amountTv.setTextColor(
                    getColorAttr(
                        itemView.context,
                        com.miralio.design.R.attr.textColorPrimary
                    )
                )
                // A new listener is created on every bind so it captures the invoice bound at that
                // moment.
                itemView.setOnClickListener(ItemClickListener(this, item))
            } else {
                notEnoughFundsTv.visible()
                amountTv.setTextColor(
                    getColorAttr(
                        itemView.context,
                        com.miralio.design.R.attr.textColorSecondary
                    )
                )
                // Overrides the check set above, so a row without enough funds shows no check even
                // when its position equals selectedPosition.
                checkIv.isSelected = false
                // Holders are recycled, so a listener set by an earlier bind with enough funds has
                // to be removed here.
                itemView.setOnClickListener(null)
            }
        }
    }

    inner class ItemClickListener(
        private val holder: CardRefundViewHolder,
        private val item: RefundInvoice
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            // adapterPosition is read at click time, so the row's current position is recorded
            // even if it has moved since it was bound.
            selectPosition(holder.adapterPosition)
            // Set directly, because selectPosition redraws only the previously selected row.
            holder.checkIv.isSelected = true
            holder.listen?.onItemClicked(item)
        }
    }

    /**
     * Declared without inner and built with no listener, since group rows take no clicks.
     */
    class CardGroupViewHolder(itemView: View) :
        ListenableViewHolder<CardPayment, PaymentMethodListener<RefundInvoice>>(itemView) {

        private val cardTypeIv: ImageView = itemView.findViewById(R.id.ivCardType)
        private val cardInfoTv: TextView = itemView.findViewById(R.id.tvCardInfo)

        override fun onBind(item: CardPayment) {
            cardTypeIv.setImageResource(PaymentMethodFormatter.cardTypeIconByInput(item.cardNumber))
            cardInfoTv.text = PaymentMethodFormatter.cardDescriptionByNumber(item.cardNumber)
        }
    }

    /**
     * listen is always typed as PaymentMethodListener<RefundInvoice>, whatever L is bound to.
     */
    abstract class ListenableViewHolder<I : PaymentSource, L : PaymentMethodListener<RefundInvoice>>(
        view: View,
        val listen: PaymentMethodListener<RefundInvoice>? = null
    ) : BaseViewHolder<I, L>(view)

    companion object {
        /**
         * The layout ids double as view type constants, matching what getItemViewType returns.
         */
        @LayoutRes
        @JvmField
        val VIEW_TYPE_CARD_GROUP = R.layout.item_card_group
        @LayoutRes
        @JvmField
        val VIEW_TYPE_CARD_REFUND = R.layout.item_card_refund
    }
}
