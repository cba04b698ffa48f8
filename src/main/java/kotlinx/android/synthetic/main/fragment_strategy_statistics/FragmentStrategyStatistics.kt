// View accessors of layout fragment_strategy_statistics, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_strategy_statistics

import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.SyntheticViews
import com.miralio.investments.R

val Fragment.swipeRefreshLayout get() = SyntheticViews.find<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(this, R.id.swipeRefreshLayout)
val Fragment.nestedScrollView get() = SyntheticViews.find<androidx.core.widget.NestedScrollView>(this, R.id.nestedScrollView)
/**
 * tabLayout and viewPager reuse the names and types of fragment_story's accessors, and
 * R.id.tabLayout and R.id.viewPager are the same constants in both packages.
 */
val Fragment.tabLayout get() = SyntheticViews.find<com.google.android.material.tabs.TabLayout>(this, R.id.tabLayout)
/**
 * Period, year and month filters each come as two lookups: a HorizontalScrollView
 * (filterByPeriodGroup, filterByYearGroup, filterByMonthGroup) and a ChipGroup (filterByPeriod,
 * filterByYear, filterByMonth); the Group suffix names the scroll container, not a
 * ConstraintLayout Group.
 */
val Fragment.filterByPeriodGroup get() = SyntheticViews.find<android.widget.HorizontalScrollView>(this, R.id.filterByPeriodGroup)
val Fragment.filterByPeriod get() = SyntheticViews.find<com.google.android.material.chip.ChipGroup>(this, R.id.filterByPeriod)
val Fragment.filterByYearGroup get() = SyntheticViews.find<android.widget.HorizontalScrollView>(this, R.id.filterByYearGroup)
val Fragment.filterByYear get() = SyntheticViews.find<com.google.android.material.chip.ChipGroup>(this, R.id.filterByYear)
val Fragment.filterByMonthGroup get() = SyntheticViews.find<android.widget.HorizontalScrollView>(this, R.id.filterByMonthGroup)
val Fragment.filterByMonth get() = SyntheticViews.find<com.google.android.material.chip.ChipGroup>(this, R.id.filterByMonth)
val Fragment.viewPager get() = SyntheticViews.find<androidx.viewpager.widget.ViewPager>(this, R.id.viewPager)
val Fragment.graphDescriptionTextView get() = SyntheticViews.find<android.widget.TextView>(this, R.id.graphDescriptionTextView)
