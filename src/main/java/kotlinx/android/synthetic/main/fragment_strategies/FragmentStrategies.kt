// View accessors of layout fragment_strategies, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_strategies

import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.SyntheticViews
import com.miralio.investments.R

/**
 * toolbar is declared with the same name and receiver in fragment_strategy_details,
 * fragment_transactions, fragment_verification, fragment_wallet and fragment_web_payment, so a
 * file that imports two of those packages gets an ambiguous name.
 */
val Fragment.toolbar get() = SyntheticViews.find<androidx.appcompat.widget.Toolbar>(this, R.id.toolbar)
val Fragment.tvTitle get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tvTitle)
val Fragment.chips get() = SyntheticViews.find<com.google.android.material.chip.ChipGroup>(this, R.id.chips)
val Fragment.filterCounterView get() = SyntheticViews.find<android.widget.TextView>(this, R.id.filterCounterView)
val Fragment.bannerLayout get() = SyntheticViews.find<android.widget.FrameLayout>(this, R.id.bannerLayout)
val Fragment.swipeRefreshLayout get() = SyntheticViews.find<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(this, R.id.swipeRefreshLayout)
/**
 * The type argument here is com.miralio.presentation.view.RecyclerViewExt, the same class
 * fragment_transactions uses, whereas the orders and suggested-strategies layouts look up plain
 * RecyclerView.
 */
val Fragment.recycler get() = SyntheticViews.find<com.miralio.presentation.view.RecyclerViewExt>(this, R.id.recycler)
val Fragment.emptyView get() = SyntheticViews.find<android.widget.LinearLayout>(this, R.id.emptyView)
val Fragment.resetFiltersActions get() = SyntheticViews.find<com.google.android.material.button.MaterialButton>(this, R.id.resetFiltersActions)
/**
 * llButtons is looked up as the ConstraintLayout itself, apart from btnFilter and btnSort, so the
 * bar and each button are reached separately.
 */
val Fragment.llButtons get() = SyntheticViews.find<androidx.constraintlayout.widget.ConstraintLayout>(this, R.id.llButtons)
val Fragment.btnFilter get() = SyntheticViews.find<com.google.android.material.button.MaterialButton>(this, R.id.btnFilter)
val Fragment.btnSort get() = SyntheticViews.find<com.google.android.material.button.MaterialButton>(this, R.id.btnSort)
