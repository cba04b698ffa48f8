/*
 * A dashboard item that shows the calendar category layout, and every instance of it equals every
 * other instance.
 */
package unnamed

import com.miralio.investments.R

class CalendarCategoryItem(homeViewModel: HomeViewModel) : AbstractDashboardItem(homeViewModel) {

    override val layoutRes: Int get() {
        return R.layout.item_strategy_category_calendar
    }

    /**
     * Equality checks only the class, so hashCode returns a constant 0 to stay consistent with it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return true
    }

    override fun hashCode(): Int {
        return 0
    }
}
