// View accessors of layout fragment_wallet, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_wallet

import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.SyntheticViews
import com.miralio.investments.R

val Fragment.toolbar get() = SyntheticViews.find<androidx.appcompat.widget.Toolbar>(this, R.id.toolbar)
val Fragment.btnProfile get() = SyntheticViews.find<com.google.android.material.button.MaterialButton>(this, R.id.btnProfile)
val Fragment.ivSettings get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.ivSettings)
/**
 * The pull-to-refresh container is named refresh here, unlike swipeRefreshLayout and
 * swipeRefreshList in other layouts, and is looked up as a SwipeRefreshLayout.
 */
val Fragment.refresh get() = SyntheticViews.find<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(this, R.id.refresh)
val Fragment.scrollView get() = SyntheticViews.find<androidx.core.widget.NestedScrollView>(this, R.id.scrollView)
/**
 * rvWallets and rvLastTransactions are plain RecyclerViews; shimmerWallets and shTransactionLabel
 * are FrameLayouts with their own ids, separate from the lists and the label.
 */
val Fragment.rvWallets get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, R.id.rvWallets)
val Fragment.shimmerWallets get() = SyntheticViews.find<android.widget.FrameLayout>(this, R.id.shimmerWallets)
val Fragment.tvTransactionsLabel get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tvTransactionsLabel)
val Fragment.shTransactionLabel get() = SyntheticViews.find<android.widget.FrameLayout>(this, R.id.shTransactionLabel)
val Fragment.btnSeeAll get() = SyntheticViews.find<com.google.android.material.button.MaterialButton>(this, R.id.btnSeeAll)
val Fragment.rvLastTransactions get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, R.id.rvLastTransactions)
/**
 * myStrategies is a FrameLayout lookup, and no accessor here exposes its children.
 */
val Fragment.myStrategies get() = SyntheticViews.find<android.widget.FrameLayout>(this, R.id.myStrategies)
