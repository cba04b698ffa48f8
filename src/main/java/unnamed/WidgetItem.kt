/*
 * Describes a widget. Only layoutRes must be implemented, title defaults to empty, iconRes
 * defaults to -1, and the callbacks do nothing.
 */
package unnamed

import android.view.View

interface WidgetItem {
    val layoutRes: Int
    val title: CharSequence
        get() = ""

    val iconRes: Int get() = -1

    fun init(view: View) {}

    fun updateStrategy(strategy: Strategy) {}

    fun onSeeAll() {}

    fun bind(view: View) {}
}
