/*
 * Supplies no-op WidgetItem defaults, an icon of -1 and an empty title, for cards.
 */
package unnamed

import android.view.View

interface StrategyDetailCard : WidgetItem {

    override fun init(view: View) {}

    override fun updateStrategy(strategy: Strategy) {
    }

    override val iconRes: Int
        get() = -1
    override val title: CharSequence
        get() = ""

    override fun onSeeAll() {}
}
