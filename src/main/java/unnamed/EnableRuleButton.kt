/*
 * Keeps a button enabled only while every registered rule holds. Each added EditText rule joins
 * one shared rule list and installs a text watcher, and any field's change re-checks all rules.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText

class EnableRuleButton(val button: Button) {

    interface EnableRule {
        val isEnabled: Boolean
    }

    class EditTextRule(val editText: EditText) : EnableRule {
        override val isEnabled: Boolean
            get() = !editText.text.isNullOrBlank()
    }

    private val enableRules: MutableList<EnableRule> = ArrayList()

    /**
     * Returns this for chaining. The button state is not computed here, only on the next text
     * change in any registered field.
     */
    fun withEnableRule(rule: EditTextRule): EnableRuleButton {
        enableRules.add(rule)

        rule.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Enabled only when no rule reports false, e.g. two fields with one blank leaves
                // the button disabled.
                button.isEnabled = enableRules.firstOrNull { it.isEnabled == false } == null
            }
        })
        return this
    }
}
