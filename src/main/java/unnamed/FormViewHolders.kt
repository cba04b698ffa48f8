/*
 * Recycler view holders for the payment method property form, one per kind of field: single text,
 * paired text, currency dropdown and card number. Each binds its item's property onto views from
 * its layout, mostly through CardInputBinder, and reports edits and selections back through the
 * shared PropertyListener. The card number holder also keeps a formatter watcher that switches the
 * card type icon as the number is typed.
 */
package unnamed

import android.text.method.DigitsKeyListener
import android.view.View
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import com.miralio.investments.R
import com.google.android.material.textfield.TextInputLayout

internal class FormViewHolders {

    class TextFieldViewHolder(view: View, listener: PaymentMethodPropertyAdapter.PropertyListener) :
        PaymentMethodPropertyAdapter.PropertyViewHolder<TextFieldPropertyItem>(view, listener) {
        override fun onBind(item: TextFieldPropertyItem) {
            CardInputBinder.setEditTextProperty(item.main, itemView as? TextInputLayout, listener)
        }
    }

    class PairTextFieldViewHolder(view: View, listener: PaymentMethodPropertyAdapter.PropertyListener) :
        PaymentMethodPropertyAdapter.PropertyViewHolder<PairedPropertyItem>(view, listener) {
        private val first: TextInputLayout? = view.findViewById(R.id.etFirst)
        private val second: TextInputLayout? = view.findViewById(R.id.etSecond)
        override fun onBind(item: PairedPropertyItem) {
            CardInputBinder.setEditTextProperty(item.main, first, listener)
            // The second field binds item.extra, which has to be non-null here or the bind throws.
            CardInputBinder.setEditTextProperty(item.extra!!, second, listener)
        }
    }

    class CurrencySpinnerViewHolder(view: View, listener: PaymentMethodPropertyAdapter.PropertyListener) : PaymentMethodPropertyAdapter.PropertyViewHolder<DropdownPropertyItem>(view, listener) {
        private val spinnerAdapter = DropdownSpinnerAdapter(itemView.context, R.layout.item_spinner)
        private val spinner = view.findViewById<Spinner>(R.id.spinnerCurrency)
        private val titleTv: TextView? = view.findViewById(R.id.tvTitle)

        init {
            spinner?.adapter = spinnerAdapter
            // A selection reports this holder's adapter position together with the chosen option's
            // title.
            spinner?.onItemSelectedListener = object : ItemSelectionListener<PaymentMethodProperty.EnumField> {
                override fun onItemSelected(item: PaymentMethodProperty.EnumField) {
                    listener.onPropertySelect(
                        adapterPosition,
                        item.title
                    )
                }
            }
        }

        override fun onBind(item: DropdownPropertyItem) {
            val property = item.main
            titleTv?.text = property.title
            // The adapter is cleared on every bind because a recycled holder would otherwise keep
            // the previous item's options.
            spinnerAdapter.clear()
            // An empty option list is treated like a null one, so the spinner stays empty and
            // nothing is preselected.
            property.enumFields?.run {
                if (isEmpty()) null else this
            }?.let { fields ->
                spinnerAdapter.addAll(fields)
                // Preselect the option matching the current input
                if (property.input.isNotBlank()) {
                    // The stored input is the option's title, as onPropertySelect reports it.
                    val item = fields.find { it.title == property.input }
                    spinner.setSelection(spinnerAdapter.getPosition(item))
                }
            }
        }

    }

    class CardNumberViewHolder(view: View, listener: PaymentMethodPropertyAdapter.PropertyListener) : PaymentMethodPropertyAdapter.PropertyViewHolder<CardNumberPropertyItem>(view, listener) {

        private val et: TextInputLayout = view.findViewById(R.id.etCard)
        private val iv: ImageView = view.findViewById(R.id.ivCardIcon)
        /**
         * The formatter calls back with the current text on each change, which drives the card
         * type icon.
         */
        private val cardWatcher = CardNumberFormatter { input -> setCardIcon(input) }

        private fun setCardIcon(input: String) {
            iv.run {
                setImageResource(PaymentMethodFormatter.cardTypeIconByInput(input))
            }
        }

        override fun onBind(item: CardNumberPropertyItem) {
            // Removing the watcher before binding and adding it again afterwards keeps exactly one
            // instance attached across rebinds.
            et.editText?.removeTextChangedListener(cardWatcher)
            CardInputBinder.setEditTextProperty(item.main, et, listener)
            et.editText?.run {
                // Only digits and spaces can be typed into the card field.
                keyListener = DigitsKeyListener.getInstance("0123456789 ")
                addTextChangedListener(cardWatcher)
            }
            // The icon is set from the bound input directly, since the watcher reacts only to
            // later edits.
            setCardIcon(item.main.input)
        }
    }


}
