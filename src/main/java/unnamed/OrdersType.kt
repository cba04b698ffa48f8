package unnamed

import androidx.annotation.StringRes
import com.miralio.investments.R

/**
 * The two pages of the portfolio: investments being copied and the archive of stopped ones.
 * The order matches the tabs of PortfolioTabsFragment.
 */
enum class OrdersType(@StringRes val titleRes: Int) {
    COPYING(R.string.portfolio_status_category_copying),
    ARCHIVE(R.string.portfolio_status_category_archive)
}
