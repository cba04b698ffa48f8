// View accessors of layout fragment_wallet, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_wallet

import androidx.fragment.app.Fragment
import com.miralio.investments.R

val Fragment.toolbar: androidx.appcompat.widget.Toolbar get() = requireView().findViewById(R.id.toolbar)
val Fragment.btnProfile: com.google.android.material.button.MaterialButton get() = requireView().findViewById(R.id.btnProfile)
val Fragment.ivSettings: android.widget.ImageView get() = requireView().findViewById(R.id.ivSettings)
val Fragment.refresh: androidx.swiperefreshlayout.widget.SwipeRefreshLayout get() = requireView().findViewById(R.id.refresh)
val Fragment.scrollView: androidx.core.widget.NestedScrollView get() = requireView().findViewById(R.id.scrollView)
val Fragment.rvWallets: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.rvWallets)
val Fragment.shimmerWallets: android.widget.FrameLayout get() = requireView().findViewById(R.id.shimmerWallets)
val Fragment.tvTransactionsLabel: android.widget.TextView get() = requireView().findViewById(R.id.tvTransactionsLabel)
val Fragment.shTransactionLabel: android.widget.FrameLayout get() = requireView().findViewById(R.id.shTransactionLabel)
val Fragment.btnSeeAll: com.google.android.material.button.MaterialButton get() = requireView().findViewById(R.id.btnSeeAll)
val Fragment.rvLastTransactions: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.rvLastTransactions)
val Fragment.myStrategies: android.widget.FrameLayout get() = requireView().findViewById(R.id.myStrategies)
