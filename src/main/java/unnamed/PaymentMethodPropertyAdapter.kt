/*
 * Adapts a list of payment method form items to four row layouts. getItemViewType maps each item's
 * class to a layout resource id, and onCreateViewHolder maps that same id back to a form view
 * holder. The two when blocks must stay in step, and both throw IllegalStateException on anything
 * unmatched. Every holder gets the adapter's listener, which receives text input and dropdown
 * selections.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.miralio.investments.R

class PaymentMethodPropertyAdapter(context: Context, listener: PropertyListener) : BaseListAdapter<ScreenDataPair, PaymentMethodPropertyAdapter.PropertyViewHolder<ScreenDataPair>, PaymentMethodPropertyAdapter.PropertyListener>(context, listener) {

    /**
     * Layout resource ids double as view types, so onCreateViewHolder can pass the view type
     * straight to inflate.
     */
    companion object {
        val ITEM_TYPE_EDITTEXT = R.layout.item_payment_method_property
        val ITEM_TYPE_CARD_NUMBER = R.layout.item_payment_method_property_card_number
        val ITEM_TYPE_DROPDOWN = R.layout.item_payment_method_property_dropdown
        val ITEM_TYPE_DOUBLE_EDITTEXT = R.layout.item_payment_method_property_double_et
    }

    abstract class PropertyViewHolder<T : ScreenDataPair>(view: View, listener: PropertyListener) : BaseViewHolder<T, PropertyListener>(view, listener)

    interface PropertyListener : ListItemMeta {
        fun onPropertyInput(property: PaymentMethodProperty, value: String)
        fun onPropertySelect(position: Int, value: String)
    }

    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is TextFieldPropertyItem -> ITEM_TYPE_EDITTEXT
            is DropdownPropertyItem -> ITEM_TYPE_DROPDOWN
            is PairedPropertyItem -> ITEM_TYPE_DOUBLE_EDITTEXT
            is CardNumberPropertyItem -> ITEM_TYPE_CARD_NUMBER
            else -> throw IllegalStateException("Unsupported view type: ${item} at position: ${position}")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PropertyViewHolder<ScreenDataPair> {
        return when (viewType) {
            // listener!! throws if the adapter has no listener; the unchecked cast gives every
            // holder the shared ScreenDataPair return type.
            ITEM_TYPE_EDITTEXT -> FormViewHolders.TextFieldViewHolder(inflate(viewType, parent), listener!!) as PropertyViewHolder<ScreenDataPair>
            ITEM_TYPE_DOUBLE_EDITTEXT -> FormViewHolders.PairTextFieldViewHolder(inflate(viewType, parent), listener!!) as PropertyViewHolder<ScreenDataPair>
            ITEM_TYPE_CARD_NUMBER -> FormViewHolders.CardNumberViewHolder(inflate(viewType, parent), listener!!) as PropertyViewHolder<ScreenDataPair>
            ITEM_TYPE_DROPDOWN -> FormViewHolders.CurrencySpinnerViewHolder(inflate(viewType, parent), listener!!) as PropertyViewHolder<ScreenDataPair>
            else -> throw IllegalStateException("Unsupported view type: ${viewType}")
        }
    }
}
