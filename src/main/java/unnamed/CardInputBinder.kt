/*
 * Binds a payment method property to a Material text input layout, setting its hint, stored input,
 * error text, input type and length limit. setEditTextProperty detaches the watchers an earlier
 * bind kept in the layout and edit text tags, fills the field, and applies settings chosen by
 * title key. It then attaches a CallbackTextWatcher wrapping an InputChangeHandler, which passes
 * input to the listener and clears the error. The tags are the only state carried between binds.
 */
package unnamed

import android.text.InputFilter
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.widget.EditText

import com.google.android.material.textfield.TextInputLayout

object CardInputBinder {

    /**
     * Length limit used when a property gives no maxLength.
     */
    const val PROPERTY_INPUT_LENGTH_MAX = 500

    private fun inputTypeByFieldFormat(format: PaymentMethodProperty.PropertyFormat): Int = when (format) {
        PaymentMethodProperty.PropertyFormat.DECIMAL -> InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER
        PaymentMethodProperty.PropertyFormat.INTEGER -> InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_CLASS_NUMBER
        else -> InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_CLASS_TEXT
    }

    /**
     * Replaces every existing filter with a single length filter, so a null limit becomes 500.
     */
    private fun setMaxLength(et: EditText, maxLength: Int?) {
        et.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength ?: PROPERTY_INPUT_LENGTH_MAX))
    }

    private fun setupSpecificProperties(text: EditText, property: PaymentMethodProperty) {
        if (property.titleKey == "cvv") {
            text.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            // The CVV limit is fixed at 3, whatever maxLength the property sets.
            setMaxLength(text, 3)
        } else if (property.titleKey == "holder") {
            text.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
            setMaxLength(text, property.maxLength)
        } else if (property.titleKey == "expire_date") {
            text.keyListener = DigitsKeyListener.getInstance("0123456789/")
            // The watcher keeps the MM/YY length; a filter left by a recycled field is dropped.
            text.filters = arrayOf<InputFilter>()
            text.addTextChangedListener(ExpiryDateTextWatcher().also { text.tag = it })
        } else {
            text.inputType = inputTypeByFieldFormat(property.format)
            setMaxLength(text, property.maxLength)
        }
    }

    /**
     * A null maxLength counts as -1 and a null minLength as 0, so a number field with limits 13 to
     * 19 passes, while one with no maxLength fails.
     */
    fun isCreditCardNumber(property: PaymentMethodProperty) =
        property.titleKey == "number"
                && (property.maxLength ?: -1) >= 16
                && (property.minLength ?: 0) <= 16

    fun setEditTextProperty(
        item: PaymentMethodProperty,
        layout: TextInputLayout?,
        listener: PaymentMethodPropertyAdapter.PropertyListener
    ) {
        if (layout == null) return

        // The previous watcher is kept in the tag so it can be detached when the layout is rebound.
        val tag = layout.tag

        (tag as? CallbackTextWatcher)?.also {
            layout.editText?.removeTextChangedListener(it)
        }
        // The expiry watcher of an earlier bind is kept in the edit text's tag the same way.
        (layout.editText?.tag as? ExpiryDateTextWatcher)?.also {
            layout.editText?.removeTextChangedListener(it)
            layout.editText?.tag = null
        }

        layout.hint = item.title
        // The stored input is set after this binder's earlier watchers are detached and before the
        // new one is added, so restoring it is not reported to the listener through that watcher.
        layout.editText?.setText(item.input)
        layout.error = item.errorText

        // The layout must hold an edit text, or this throws.
        val text = layout.editText!!
        setupSpecificProperties(text, item)

        val watcher = CallbackTextWatcher(InputChangeHandler(layout, item, listener))
        layout.editText?.addTextChangedListener(watcher)
        layout.tag = watcher
    }

    class InputChangeHandler(
        private val layout: TextInputLayout,
        private val item: PaymentMethodProperty,
        private val listener: PaymentMethodPropertyAdapter.PropertyListener
    ) : (String) -> Unit {

        override fun invoke(it: String) {
            listener.onPropertyInput(item, it)
            layout.error = null
        }
    }
}
