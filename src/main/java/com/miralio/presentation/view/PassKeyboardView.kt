/*
 * Builds the keys in code: three digit rows, then a bottom row of a shared cell for the forgot and
 * fingerprint keys, the 0 key and delete. The typed code lives in a StringBuilder that only the
 * digit and delete keys change, and each change reports the new whole code. reset clears the code
 * without a report. The forgot key's visibility depends on both the forgotWanted flag and the
 * fingerprint key's visibility.
 */
package com.miralio.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import com.miralio.android.auth.R

/**
 * Digit keyboard of the passcode screens. Every key press reports the whole code typed so far
 * (at most [MAX_LENGTH] digits) through [KeyboardListener.onInput]; the bottom row holds the
 * "forgot" and fingerprint keys, shown on request, and a delete key.
 */
class PassKeyboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface KeyboardListener {
        fun onInput(code: String)

        fun onForgotClicked() {}

        fun onTouchIdClick() {}
    }

    /**
     * Until a listener is set, presses still change the code but nothing is reported.
     */
    private var listener: KeyboardListener? = null
    private val code = StringBuilder()
    private val forgotButton: Button
    private val touchIdButton: Button

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        for (row in listOf(listOf("1", "2", "3"), listOf("4", "5", "6"), listOf("7", "8", "9"))) {
            addRow(row.map { digitKey(it) })
        }
        forgotButton = key(context.getString(R.string.auth_pass_keyboard_forgot)) { listener?.onForgotClicked() }
        touchIdButton = key(context.getString(R.string.auth_pass_keyboard_touch_id)) { listener?.onTouchIdClick() }
        // Both keys sit stacked in one cell; the visibility setters keep at most one of them
        // shown.
        val bottomLeft = android.widget.FrameLayout(context).apply {
            addView(forgotButton)
            addView(touchIdButton)
        }
        addRow(listOf(bottomLeft, digitKey("0"), key(context.getString(R.string.auth_pass_keyboard_delete)) { onDelete() }))
        setButtonForgotVisible(false)
        setButtonTouchIdVisible(false)
    }

    fun setKeyboardListener(listener: KeyboardListener) {
        this.listener = listener
    }

    /** The fingerprint key takes the place of the "forgot" key when both are asked for. */
    fun setButtonTouchIdVisible(visible: Boolean) {
        touchIdButton.visibility = if (visible) View.VISIBLE else View.GONE
        // For example, with the fingerprint key shown the forgot key is gone whatever was asked;
        // with it hidden, the forgot key shows only if forgotWanted is set.
        forgotButton.visibility = if (!visible && forgotWanted) View.VISIBLE else View.GONE
    }

    /**
     * This is declared after the init block, so its initializer runs after that block and resets
     * whatever the block set.
     */
    private var forgotWanted = false

    fun setButtonForgotVisible(visible: Boolean) {
        forgotWanted = visible
        // Asking for the forgot key while the fingerprint key shows keeps it hidden but
        // remembered, so hiding the fingerprint key later brings it up.
        forgotButton.visibility = if (visible && touchIdButton.visibility != View.VISIBLE) View.VISIBLE else View.GONE
    }

    /** Clears the typed code without reporting it. */
    fun reset() {
        code.setLength(0)
    }

    private fun onDigit(digit: String) {
        // A fifth digit is ignored with no report: 1234 stays 1234.
        if (code.length >= MAX_LENGTH) return
        code.append(digit)
        listener?.onInput(code.toString())
    }

    private fun onDelete() {
        if (code.isEmpty()) return
        code.setLength(code.length - 1)
        // For example, 123 becomes 12 and 12 is reported. Delete on an empty code reports nothing.
        listener?.onInput(code.toString())
    }

    private fun digitKey(digit: String): Button = key(digit) { onDigit(digit) }

    private fun key(text: String, onClick: () -> Unit): Button = Button(context).apply {
        this.text = text
        isAllCaps = false
        setOnClickListener { onClick() }
    }

    private fun addRow(keys: List<View>) {
        val row = LinearLayout(context).apply { orientation = HORIZONTAL }
        // Zero width with weight 1 gives each of the three keys a third of the row.
        keys.forEach { row.addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)) }
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    companion object {
        /**
         * This is also the dot count PassCodeIndicatorView starts with.
         */
        const val MAX_LENGTH = 4
    }
}
