// View accessors of layout fragment_strategy_details, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_strategy_details

import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.SyntheticViews
import com.miralio.investments.R

/**
 * The type argument is unnamed.LockableCoordinatorLayout, a class from the same unnamed package as
 * AboutTraderCardViewBinding, not the library CoordinatorLayout.
 */
val Fragment.coordinatorLayout get() = SyntheticViews.find<unnamed.LockableCoordinatorLayout>(this, R.id.coordinatorLayout)
val Fragment.appBar get() = SyntheticViews.find<com.google.android.material.appbar.AppBarLayout>(this, R.id.appBar)
/**
 * traderPhoto2 and flag are both ImageView lookups; the trailing 2 is part of the id name in R.id.
 */
val Fragment.traderPhoto2 get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.traderPhoto2)
val Fragment.flag get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.flag)
val Fragment.tvStrategyName get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tvStrategyName)
val Fragment.ivTitleCache get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.ivTitleCache)
val Fragment.traderName get() = SyntheticViews.find<android.widget.TextView>(this, R.id.traderName)
val Fragment.ivAboutTrader get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.ivAboutTrader)
val Fragment.btnAboutTrader get() = SyntheticViews.find<android.widget.TextView>(this, R.id.btnAboutTrader)
/**
 * ivCopyingNowDot and tvCopyingNow are separate lookups with separate ids, and nothing here ties
 * their state together.
 */
val Fragment.ivCopyingNowDot get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.ivCopyingNowDot)
val Fragment.tvCopyingNow get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tvCopyingNow)
val Fragment.limitsWarningView get() = SyntheticViews.find<android.widget.TextView>(this, R.id.limitsWarningView)
val Fragment.goToAllStrategiesTextView get() = SyntheticViews.find<android.widget.TextView>(this, R.id.goToAllStrategiesTextView)
val Fragment.toolbar get() = SyntheticViews.find<androidx.appcompat.widget.Toolbar>(this, R.id.toolbar)
/**
 * strategyDetailsTabs is looked up as com.miralio.presentation.view.MaterialTabLayoutPrimary and
 * strategyDetailsPager as a ViewPager; these accessors only find the two views and do not link
 * them.
 */
val Fragment.strategyDetailsTabs get() = SyntheticViews.find<com.miralio.presentation.view.MaterialTabLayoutPrimary>(this, R.id.strategyDetailsTabs)
val Fragment.strategyDetailsPager get() = SyntheticViews.find<androidx.viewpager.widget.ViewPager>(this, R.id.strategyDetailsPager)
val Fragment.startCopyButton get() = SyntheticViews.find<com.google.android.material.button.MaterialButton>(this, R.id.startCopyButton)
