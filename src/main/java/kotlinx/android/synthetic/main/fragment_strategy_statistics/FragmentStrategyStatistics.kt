// View accessors of layout fragment_strategy_statistics, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_strategy_statistics

import androidx.fragment.app.Fragment
import com.miralio.investments.R

val Fragment.swipeRefreshLayout: androidx.swiperefreshlayout.widget.SwipeRefreshLayout get() = requireView().findViewById(R.id.swipeRefreshLayout)
val Fragment.nestedScrollView: androidx.core.widget.NestedScrollView get() = requireView().findViewById(R.id.nestedScrollView)
val Fragment.tabLayout: com.google.android.material.tabs.TabLayout get() = requireView().findViewById(R.id.tabLayout)
val Fragment.filterByPeriodGroup: android.widget.HorizontalScrollView get() = requireView().findViewById(R.id.filterByPeriodGroup)
val Fragment.filterByPeriod: com.google.android.material.chip.ChipGroup get() = requireView().findViewById(R.id.filterByPeriod)
val Fragment.filterByYearGroup: android.widget.HorizontalScrollView get() = requireView().findViewById(R.id.filterByYearGroup)
val Fragment.filterByYear: com.google.android.material.chip.ChipGroup get() = requireView().findViewById(R.id.filterByYear)
val Fragment.filterByMonthGroup: android.widget.HorizontalScrollView get() = requireView().findViewById(R.id.filterByMonthGroup)
val Fragment.filterByMonth: com.google.android.material.chip.ChipGroup get() = requireView().findViewById(R.id.filterByMonth)
val Fragment.viewPager: androidx.viewpager.widget.ViewPager get() = requireView().findViewById(R.id.viewPager)
val Fragment.graphDescriptionTextView: android.widget.TextView get() = requireView().findViewById(R.id.graphDescriptionTextView)
