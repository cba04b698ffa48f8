/*
 * Shows payment-method properties as a list of rows, each pairing a title with a formatted value.
 * Every row inflates the same item layout, and binding writes into two text views.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.miralio.investments.R

class ConfirmationMethodAdapter(
    context: Context,
) : BaseListAdapter<PaymentMethodProperty, ConfirmationMethodAdapter.ConfirmationMethodViewHolder, ListItemMeta>(
    context = context,
    listener = null
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConfirmationMethodViewHolder {
        val view = inflate(R.layout.item_confirmation_method_property, parent)
        return ConfirmationMethodViewHolder(view)
    }

    class ConfirmationMethodViewHolder(view: View) : BaseViewHolder<PaymentMethodProperty, ListItemMeta>(view) {

        /**
         * Both views are nullable lookups, so a layout without either id leaves that text unset
         * rather than failing at bind time.
         */
        private val titleTv: TextView? = view.findViewById(R.id.tvTitle)
        private val valueTv: TextView? = view.findViewById(R.id.tvName)

        override fun onBind(item: PaymentMethodProperty) {
            titleTv?.setText(item.title)
            // The value is shown as PaymentMethodFormatter.encodedInput produces it from the whole
            // property, not as a raw field.
            valueTv?.text = PaymentMethodFormatter.encodedInput(item)

        }
    }

}
