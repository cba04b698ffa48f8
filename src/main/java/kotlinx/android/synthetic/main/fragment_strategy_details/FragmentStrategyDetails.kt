// View accessors of layout fragment_strategy_details, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_strategy_details

import androidx.fragment.app.Fragment
import com.miralio.investments.R

val Fragment.coordinatorLayout: unnamed.LockableCoordinatorLayout get() = requireView().findViewById(R.id.coordinatorLayout)
val Fragment.appBar: com.google.android.material.appbar.AppBarLayout get() = requireView().findViewById(R.id.appBar)
val Fragment.traderPhoto2: android.widget.ImageView get() = requireView().findViewById(R.id.traderPhoto2)
val Fragment.flag: android.widget.ImageView get() = requireView().findViewById(R.id.flag)
val Fragment.tvStrategyName: android.widget.TextView get() = requireView().findViewById(R.id.tvStrategyName)
val Fragment.ivTitleCache: android.widget.ImageView get() = requireView().findViewById(R.id.ivTitleCache)
val Fragment.traderName: android.widget.TextView get() = requireView().findViewById(R.id.traderName)
val Fragment.ivAboutTrader: android.widget.ImageView get() = requireView().findViewById(R.id.ivAboutTrader)
val Fragment.btnAboutTrader: android.widget.TextView get() = requireView().findViewById(R.id.btnAboutTrader)
val Fragment.ivCopyingNowDot: android.widget.ImageView get() = requireView().findViewById(R.id.ivCopyingNowDot)
val Fragment.tvCopyingNow: android.widget.TextView get() = requireView().findViewById(R.id.tvCopyingNow)
val Fragment.limitsWarningView: android.widget.TextView get() = requireView().findViewById(R.id.limitsWarningView)
val Fragment.goToAllStrategiesTextView: android.widget.TextView get() = requireView().findViewById(R.id.goToAllStrategiesTextView)
val Fragment.toolbar: androidx.appcompat.widget.Toolbar get() = requireView().findViewById(R.id.toolbar)
val Fragment.strategyDetailsTabs: com.google.android.material.tabs.TabLayout get() = requireView().findViewById(R.id.strategyDetailsTabs)
val Fragment.strategyDetailsPager: androidx.viewpager.widget.ViewPager get() = requireView().findViewById(R.id.strategyDetailsPager)
val Fragment.startCopyButton: com.google.android.material.button.MaterialButton get() = requireView().findViewById(R.id.startCopyButton)
