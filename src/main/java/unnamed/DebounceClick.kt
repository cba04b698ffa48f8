/*
 * Wraps click listeners so that any click arriving less than a timeout after the last accepted
 * click is dropped; null views are skipped.
 */
package unnamed

import android.view.View

fun View.OnClickListener.debounce(timeoutInMillis: Int = 1000): View.OnClickListener {
    // Each wrapper keeps its own state, and starting at zero lets the first click pass.
    var lastClick = 0L
    return View.OnClickListener {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClick >= timeoutInMillis) {
            lastClick = currentTime
            this@debounce.onClick(it)
        }
    }
}

fun View?.setDebounceClickListener(f: (View) -> Unit) {
    this?.setOnClickListener(View.OnClickListener { v -> f(v) }.debounce())
}
