// View accessors of layout fragment_transactions, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_transactions

import androidx.fragment.app.Fragment
import com.miralio.investments.R

val Fragment.contentView: androidx.constraintlayout.widget.ConstraintLayout get() = requireView().findViewById(R.id.contentView)
val Fragment.toolbar: androidx.appcompat.widget.Toolbar get() = requireView().findViewById(R.id.toolbar)
val Fragment.emptyView: android.widget.TextView get() = requireView().findViewById(R.id.emptyView)
val Fragment.swipeRefreshList: androidx.swiperefreshlayout.widget.SwipeRefreshLayout get() = requireView().findViewById(R.id.swipeRefreshList)
val Fragment.recyclerView: com.miralio.presentation.view.RecyclerViewExt get() = requireView().findViewById(R.id.recyclerView)
val Fragment.depositButton: com.google.android.material.button.MaterialButton get() = requireView().findViewById(R.id.depositButton)
val Fragment.withdrawButton: com.google.android.material.button.MaterialButton get() = requireView().findViewById(R.id.withdrawButton)
val Fragment.fillInInfoButton: com.google.android.material.button.MaterialButton get() = requireView().findViewById(R.id.fillInInfoButton)
