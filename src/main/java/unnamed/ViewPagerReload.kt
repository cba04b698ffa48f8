package unnamed

import androidx.viewpager.widget.ViewPager
import com.miralio.investments.presentation.portfolio.tabs.PortfolioTabsFragment

/**
 * Asks every page of a tabs pager that can reload its data to do so; other pages are skipped.
 */
internal fun ViewPager.notifyReloadListeners(withLoading: Boolean) {
    val pages = adapter as? TabsPagerAdapter ?: return
    (0 until pages.count).forEach { index ->
        (pages.getItem(index) as? PortfolioTabsFragment.Reloadable)?.reloadData(withLoading)
    }
}
