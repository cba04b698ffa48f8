/*
 * Static wrappers that let Java code call View extension functions. Each one forwards the nullable
 * view and its arguments unchanged and returns what the extension returns.
 */
package unnamed

import android.view.View

/**
 * Visibility and keyboard helpers for code that passes the view in.
 */
object KeyboardUtils {

    @JvmStatic
    fun visible(view: View?) = view.visible()

    @JvmStatic
    fun invisible(view: View?) = view.invisible()

    @JvmStatic
    fun gone(view: View?) = view.gone()

    @JvmStatic
    fun setVisible(view: View?, visible: Boolean) = view.setVisible(visible)

    @JvmStatic
    fun setVisibleOrGone(view: View?, visible: Boolean) = view.setVisibleOrGone(visible)

    /**
     * JvmStatic alone gives Java no overload without clearFocus, so Java callers must pass it.
     */
    @JvmStatic
    fun hideKeyboard(view: View?, clearFocus: Boolean = false) = view.hideKeyboard(clearFocus)

    @JvmStatic
    fun addOnKeyboardStateListener(view: View?, callback: (Boolean, Int) -> Unit) =
        view.addOnKeyboardStateListener(callback)
}
