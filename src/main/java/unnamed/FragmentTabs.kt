package unnamed

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

/**
 * Puts a fixed list of fragment pages into a ViewPager and its TabLayout. Each page says its tab
 * title, builds its fragment, and hears when its tab is selected.
 */
class FragmentTabs {

    abstract class Page<F : Fragment> {
        abstract fun getTitle(context: Context): CharSequence

        abstract fun getPage(context: Context): F

        /**
         * Does nothing unless the page has something to do when its tab is selected.
         */
        open fun selectPage(page: F) {}
    }

    abstract class FragmentPage<F : Fragment> : Page<F>()

    private var tabLayout: TabLayout? = null
    private var fragmentManager: FragmentManager? = null
    private val pages = mutableListOf<Page<out Fragment>>()

    var adapter: PagerAdapter? = null
        private set

    fun withTabLayout(tabLayout: TabLayout): FragmentTabs = apply { this.tabLayout = tabLayout }

    fun withPages(fragmentManager: FragmentManager, vararg pages: Page<out Fragment>): FragmentTabs =
        withPages(fragmentManager, pages.toList())

    fun withPages(fragmentManager: FragmentManager, pages: List<Page<out Fragment>>): FragmentTabs = apply {
        this.fragmentManager = fragmentManager
        this.pages.clear()
        this.pages.addAll(pages)
    }

    fun configure(viewPager: ViewPager) {
        val fm = fragmentManager ?: throw IllegalStateException("withPages must be called before configure")
        val pagerAdapter = TabsPagerAdapter(viewPager.context, fm, pages.toList())
        adapter = pagerAdapter
        viewPager.adapter = pagerAdapter
        tabLayout?.setupWithViewPager(viewPager)
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                pagerAdapter.selectPage(position)
            }
        })
        // The first page counts as selected once the pager has built it.
        viewPager.post { if (pagerAdapter.count > 0) pagerAdapter.selectPage(viewPager.currentItem) }
    }
}
