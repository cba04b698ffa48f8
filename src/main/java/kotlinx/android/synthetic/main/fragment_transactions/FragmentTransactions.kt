// View accessors of layout fragment_transactions, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_transactions

import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.SyntheticViews
import com.miralio.investments.R

val Fragment.contentView get() = SyntheticViews.find<androidx.constraintlayout.widget.ConstraintLayout>(this, R.id.contentView)
val Fragment.toolbar get() = SyntheticViews.find<androidx.appcompat.widget.Toolbar>(this, R.id.toolbar)
val Fragment.emptyView get() = SyntheticViews.find<android.widget.TextView>(this, R.id.emptyView)
/**
 * The refresh container here is named swipeRefreshList, not swipeRefreshLayout as in
 * fragment_strategies and the orders layouts, so code moved between those fragments must switch to
 * this name and R.id.swipeRefreshList.
 */
val Fragment.swipeRefreshList get() = SyntheticViews.find<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(this, R.id.swipeRefreshList)
/**
 * recyclerView is looked up as RecyclerViewExt here but as plain RecyclerView in the orders and
 * suggested-strategies packages, though all of them use R.id.recyclerView.
 */
val Fragment.recyclerView get() = SyntheticViews.find<com.miralio.presentation.view.RecyclerViewExt>(this, R.id.recyclerView)
val Fragment.depositButton get() = SyntheticViews.find<com.google.android.material.button.MaterialButton>(this, R.id.depositButton)
val Fragment.withdrawButton get() = SyntheticViews.find<com.google.android.material.button.MaterialButton>(this, R.id.withdrawButton)
val Fragment.fillInInfoButton get() = SyntheticViews.find<com.google.android.material.button.MaterialButton>(this, R.id.fillInInfoButton)
