/*
 * Shows a fixed row of symbol views for entering a short code and keeps them in step with the
 * entered text. Input arrives two ways: a touch focuses the view and opens the keyboard, and the
 * input connection and key listener call appendSymbol and removeLastSymbol. Every real change to
 * enteredCode, state or style ends in updateState, which gives each symbol view its character and
 * a mode. Changes to enteredCode also notify the listener set by setOnChangedListener.
 */
package com.miralio.android.uikit.widgets.codeinput

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.LinearLayout
import com.miralio.android.uikit.R
import unnamed.CodeInputConnection
import unnamed.ContextDrawables
import unnamed.EnteredCodeValue
import unnamed.KeyEventHandler
import androidx.core.view.children
import unnamed.showKeyboard

class CodeInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    @Suppress("unused")
    sealed interface State {
        object Typing : State
        object Locked : State
    }

    /**
     * Style is a data class, so assigning an equal style is ignored; a different one rebuilds all
     * symbol views before refreshing them.
     */
    internal var style: Style = StyleFactory.default
        set(value) {
            if (field == value) {
                return
            }

            field = value
            removeAllViews()
            initSymbolSubviews()
            updateState()
        }

    /**
     * A value longer than codeLength throws IllegalArgumentException. An equal value returns
     * early, so the change listener fires only on real changes, and it fires before the views
     * refresh.
     */
    private var enteredCode: EnteredCodeValue = EnteredCodeValue("")
        set(value) {
            require(value.length <= codeLength) {
                "enteredCode=$value is longer than $codeLength"
            }

            if (field == value) {
                return
            }

            field = value
            onChangeListener?.invoke(value.value)
            updateState()
        }

    private var onEnterPressed: (() -> Unit)? = null

    private var onChangeListener: ((String) -> Unit)? = null

    @Suppress("unused")
    var state: State = State.Typing
        set(value) {
            if (field == value) {
                return
            }

            field = value
            updateState()
        }

    init {
        orientation = HORIZONTAL
        isFocusable = true
        isFocusableInTouchMode = true
        dividerDrawable = ContextDrawables.Drawable(context, R.drawable.uikit_code_input_divider)
        showDividers = SHOW_DIVIDER_MIDDLE
        initSymbolSubviews()
        // Assigning a different style clears all child views and re-creates the symbol views
        // with that style.
        style = if (attrs == null) StyleFactory.default else StyleFactory.getFromAttributes(attrs, context)
        updateState()
    }

    /**
     * Ignores symbols once the code is full, so typing never reaches the length check in the
     * enteredCode setter.
     */
    private fun appendSymbol(symbol: Char) {
        if (isFullCodeNotEntered()) {
            enteredCode = enteredCode.append(symbol)
        }
    }

    /**
     * Does nothing when no symbol has been entered.
     */
    private fun removeLastSymbol() {
        if (isCodeEmpty()) {
            enteredCode = enteredCode.removeLastSymbol()
        }
    }

    /**
     * In Locked state the inactive slots become Locked instead of Unselected, but the slot at the
     * cursor is still Selected.
     */
    private fun createSymbolState(position: Int): CodeInputSymbolView.Mode =
        when (state) {
            is State.Typing -> createSymbolStateAt(position, CodeInputSymbolView.Mode.Unselected)
            is State.Locked -> createSymbolStateAt(position, CodeInputSymbolView.Mode.Locked)
        }

    /**
     * The selected slot is the one at index enteredCode.length. With codeLength 4 and "12"
     * entered, slot 2 is Selected and slots 0, 1 and 3 get notActiveState. When the code is full,
     * no index matches, so no slot is Selected.
     */
    private fun createSymbolStateAt(
        position: Int,
        notActiveState: CodeInputSymbolView.Mode
    ): CodeInputSymbolView.Mode = createSymbolState(
        isSelected = enteredCode.length == position,
        notActiveState = notActiveState
    )

    private fun createSymbolState(
        isSelected: Boolean,
        notActiveState: CodeInputSymbolView.Mode
    ): CodeInputSymbolView.Mode =
        if (isSelected) CodeInputSymbolView.Mode.Selected else notActiveState

    private fun createSymbolView(): CodeInputSymbolView {
        val symbolViewStyle = style.symbolViewStyle

        return CodeInputSymbolView(context, symbolViewStyle)
    }

    /**
     * Recomputed from the current children on every access, keeping only symbol views.
     */
    private val symbolSubviews
        get() = children.filterIsInstance<CodeInputSymbolView>()

    /**
     * Only appends views. The style setter calls removeAllViews first, so the row holds codeLength
     * symbol views after a rebuild.
     */
    private fun initSymbolSubviews() {
        repeat(codeLength) {
            addView(createSymbolView())
        }
    }

    // Returns true when at least one symbol has been entered
    private fun isCodeEmpty(): Boolean =
        !enteredCode.isEmpty()

    private fun isFullCodeNotEntered(): Boolean =
        enteredCode.length != codeLength

    private fun updateState() {
        /*
        Currently unused
         */
        symbolSubviews
            .mapNotNull { it.state.symbol }
            .joinToString("")

        // Each slot gets getSymbolAtOrNull at its index together with the mode from
        // createSymbolState.
        symbolSubviews
            .forEachIndexed { index, symbolView ->
                val mode = createSymbolState(index)
                symbolView.state = CodeInputSymbolView.State(enteredCode.getSymbolAtOrNull(index), mode)
            }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The enter lambda reads onEnterPressed only when it runs, so a callback set after
        // attachment still takes effect.
        setOnKeyListener(KeyEventHandler(::appendSymbol, ::removeLastSymbol) { onEnterPressed?.invoke() })
    }

    /**
     * Asks the keyboard for numeric input with a Done action and routes its edits through a
     * CodeInputConnection bound to this view.
     */
    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection {
        outAttrs.apply {
            inputType = EditorInfo.TYPE_CLASS_NUMBER
            imeOptions = EditorInfo.IME_ACTION_DONE
        }

        return CodeInputConnection(this)
    }

    /**
     * Returning true lets the input method treat this layout as a text editor.
     */
    override fun onCheckIsTextEditor(): Boolean = true

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean =
        when {
            // requestFocus can succeed here because the init block makes the view focusable in
            // touch mode. If it fails, the event falls through to default handling.
            event.action == MotionEvent.ACTION_DOWN && requestFocus() -> {
                showKeyboard()
                true
            }

            else -> super.onTouchEvent(event)
        }

    /**
     * Throws through the enteredCode setter if code is longer than codeLength.
     */
    fun setCode(code: String) {
        enteredCode = EnteredCodeValue(code)
    }

    fun setOnChangedListener(onChanged: (String) -> Unit) {
        onChangeListener = onChanged
    }

    fun setOnEnterPressed(onEnterPressed: () -> Unit) {
        this.onEnterPressed = onEnterPressed
    }

    data class Style(
        val codeLength: Int,
        val symbolViewStyle: CodeInputSymbolView.Style
    )

    companion object {
        const val DEFAULT_CODE_LENGTH = 4
    }
}
