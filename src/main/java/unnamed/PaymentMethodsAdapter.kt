/*
 * Shows payment methods grouped under category headers, with shimmer rows while data loads. The
 * constructor fills the list with placeHoldersCount null entries, and each view holder shows a
 * shimmer whenever its item is not of the type it renders. Later lists go through updateItems,
 * which diffs them against the current items with PaymentMethodsDiffCallback before storing them.
 * For sticky headers, getAdapterData exposes the same item list.
 */
package unnamed

import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.miralio.investments.R
import com.miralio.presentation.view.ShimmerLayout
import com.miralio.presentation.view.ShimmerView
import java.util.Collections
import androidx.recyclerview.widget.DiffUtil
import unnamed.KeyboardUtils.gone
import unnamed.KeyboardUtils.visible
import unnamed.ViewClickUtils.setDebounceClickListener

/**
 * Adapter to show the list of available payment methods.
 * @property context - context to use.
 * @property placeHoldersCount - number of items with shimmer.
 * @property listener - listener for payment methods actions.
 */
class PaymentMethodsAdapter(
    context: Context, private val placeHoldersCount: Int,
    listener: PaymentMethodListener<ModelHolder>
) : BaseListAdapter<BaseStateHolder, PaymentMethodsAdapter.BaseViewHolder<BaseStateHolder>, PaymentMethodListener<ModelHolder>>(context, listener), StickyHeaderHandler {

    companion object {
        /**
         * Layout resource ids double as view types, so onCreateViewHolder can inflate the view
         * type directly.
         */
        const val VIEW_TYPE_HEADER = R.layout.item_payment_method_header
        const val VIEW_TYPE_ITEM = R.layout.item_payment_method
    }

    override fun getAdapterData(): List<BaseStateHolder> = items

    init {
        setPlaceHolders()
    }

    override fun getItemViewType(position: Int): Int {
        // Null placeholders fall into the else branch, so they render as item rows with a shimmer.
        return when (getItem(position)) {
            is CategoryTitleItem -> VIEW_TYPE_HEADER
            else -> VIEW_TYPE_ITEM
        }
    }

    /**
     * The list of nulls is cast to BaseStateHolder without a check. For example, placeHoldersCount
     * 5 gives five shimmering item rows.
     */
    @Suppress("UNCHECKED_CAST")
    fun setPlaceHolders() = setItems(Collections.nCopies<ModelHolder?>(placeHoldersCount, null) as List<BaseStateHolder>)

    override fun updateItems(newItems: MutableList<BaseStateHolder>) {
        // The diff is taken between the items currently held and newItems, before
        // super.updateItems stores the new list.
        val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(PaymentMethodsDiffCallback(items, newItems))
        diffResult.dispatchUpdatesTo(this)
        super.updateItems(newItems)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseStateHolder> =
        when (viewType) {
            VIEW_TYPE_ITEM -> PaymentMethodViewHolder(inflate(viewType, parent), listener)
            VIEW_TYPE_HEADER -> CategoryHeaderViewHolder(inflate(viewType, parent))
            else -> throw IllegalStateException("Unsupported payment view type: $viewType")
        }

    abstract class BaseViewHolder<T: BaseStateHolder>(view: View, listener: PaymentMethodListener<ModelHolder>?) :
        unnamed.BaseViewHolder<T, PaymentMethodListener<ModelHolder>>(view, listener)


    /**
     * Header rows get no listener. Binding anything other than a CategoryTitleItem shows the
     * shimmer instead of the title.
     */
    class CategoryHeaderViewHolder(view: View) : BaseViewHolder<BaseStateHolder>(view, null) {
        private val titleTv = view.findViewById<TextView>(R.id.title)
        private val shimmerView = view.findViewById<ShimmerView>(R.id.shimmerGr)

        override fun onBind(item: BaseStateHolder?) {
            if (item !is CategoryTitleItem) {
                visible(shimmerView)
                gone(titleTv)
                return
            }
            gone(shimmerView)
            visible(titleTv)
            titleTv.setText(item.categoryTitle)
        }
    }

    class PaymentMethodViewHolder(view: View, listener: PaymentMethodListener<ModelHolder>?) :
        BaseViewHolder<BaseStateHolder>(view, listener) {
        private val paymentNameTv = view.findViewById<TextView>(R.id.tvPaymentName)
        private val transferLimitsTv = view.findViewById<TextView>(R.id.tvTransferLimits)
        private val logoIv = view.findViewById<ImageView>(R.id.ivPaymentMethod)
        private val lockIv = view.findViewById<ImageView>(R.id.ivLock)
        private val shimmerLayout = view.findViewById<ShimmerLayout>(R.id.shimmer)
        private val content = view.findViewById<Group>(R.id.grContent)
        /**
         * Holds the bound item, so the click handler set once in init acts on whatever row is
         * bound now. It is null for placeholders, so clicking a placeholder does nothing.
         */
        private var pmItem: ModelHolder? = null

        init {
            if (null != listener) {
                setDebounceClickListener(itemView) { _ ->
                    val item = pmItem
                    if (null != item) {
                        listener.onItemClicked(item)
                    }
                }
            }
        }

        override fun onBind(item: BaseStateHolder?) {
            // as? yields null for placeholders and other types, which leads to the shimmer branch
            // below.
            pmItem = (item as? ModelHolder)
            val method = pmItem?.pm
            if (method == null) {
                gone(this.content)
                gone(lockIv)
                visible(shimmerLayout)
                return
            }
            visible(content)
            gone(shimmerLayout)
            paymentNameTv?.text = method.description
            PaymentMethodFormatter.loadPaymentMethodIcon(logoIv, method)
            // Restricted methods show a KYC restriction text and a lock icon instead of transfer
            // limits.
            if (!method.restricted) {
                transferLimitsTv?.text = PaymentMethodFormatter.formatTransferLimits(itemView.context, method)
                gone(lockIv)
            } else {
                transferLimitsTv?.setText(R.string.finances_payments_list_restriction_kyc)
                visible(lockIv)
            }
        }
    }

    class PaymentMethodsDiffCallback(old: List<BaseStateHolder>, new: List<BaseStateHolder>) :
        DiffCallbackBase<BaseStateHolder>(old, new) {

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]
            if (oldItem is ModelHolder) {
                // Payment rows match by pm.id, and a payment row never matches a header.
                return newItem is ModelHolder && oldItem.pm.id == newItem.pm.id
            }
            if (oldItem is CategoryTitleItem) {
                // Headers match only when categoryTitle is the same reference (===), not merely an
                // equal value.
                return newItem is CategoryTitleItem && oldItem.categoryTitle === newItem.categoryTitle
            }
            return false
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]

            if (oldItem is ModelHolder) {
                val oldMethod = oldItem.pm
                // The unchecked cast relies on DiffUtil calling this only for pairs where
                // areItemsTheSame returned true, which makes newItem a ModelHolder here.
                val newMethod = (newItem as ModelHolder).pm
                // A difference in any of these fields rebinds the row; id is left out because
                // areItemsTheSame already matched it.
                return oldMethod.name == newMethod.name && oldMethod.iconRes == newMethod.iconRes && oldMethod.iconUrl == newMethod.iconUrl && oldMethod.priority == newMethod.priority && oldMethod.deposit == newMethod.deposit && oldMethod.withdrawal == newMethod.withdrawal &&
                    oldMethod.description == newMethod.description && oldMethod.restricted == newMethod.restricted
            }
            if (oldItem is CategoryTitleItem) {
                return newItem is CategoryTitleItem && oldItem.categoryTitle === newItem.categoryTitle
            }
            return false
        }
    }
}
