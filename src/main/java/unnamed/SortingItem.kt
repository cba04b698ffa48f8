/*
 * Base for sort choices, holding title resources and their sort options.
 */
package unnamed

import androidx.annotation.StringRes

abstract class SortingItem(
    @StringRes val titleRes: Int,
    @StringRes val secondTitleRes: Int = 0,
    vararg val orders: SortOption
)
