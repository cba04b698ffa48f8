// View accessors of layout fragment_suggested_strategies, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_suggested_strategies

import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.SyntheticViews
import com.miralio.investments.R

val Fragment.contentView get() = SyntheticViews.find<android.widget.LinearLayout>(this, R.id.contentView)
val Fragment.btnClose get() = SyntheticViews.find<com.google.android.material.button.MaterialButton>(this, R.id.btnClose)
/**
 * recyclerView is looked up as plain androidx RecyclerView here, whereas fragment_transactions
 * looks up the same R.id.recyclerView as RecyclerViewExt.
 */
val Fragment.recyclerView get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, R.id.recyclerView)
/**
 * myShimmerLayout is looked up as a plain FrameLayout, the same type fragment_wallet uses for
 * shimmerWallets and shTransactionLabel.
 */
val Fragment.myShimmerLayout get() = SyntheticViews.find<android.widget.FrameLayout>(this, R.id.myShimmerLayout)
val Fragment.seeAllButton get() = SyntheticViews.find<com.google.android.material.button.MaterialButton>(this, R.id.seeAllButton)
