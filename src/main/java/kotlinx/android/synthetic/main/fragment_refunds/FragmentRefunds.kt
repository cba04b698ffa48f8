// View accessors of layout fragment_refunds, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_refunds

import androidx.fragment.app.Fragment
import com.miralio.investments.R

val Fragment.toolbar: androidx.appcompat.widget.Toolbar get() = requireView().findViewById(R.id.toolbar)
val Fragment.emptyView: android.widget.TextView get() = requireView().findViewById(R.id.emptyView)
val Fragment.refresh: androidx.swiperefreshlayout.widget.SwipeRefreshLayout get() = requireView().findViewById(R.id.refresh)
val Fragment.recycler: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.recycler)
val Fragment.grContent: androidx.constraintlayout.widget.Group get() = requireView().findViewById(R.id.grContent)
val Fragment.btnContinue: com.google.android.material.button.MaterialButton get() = requireView().findViewById(R.id.btnContinue)
val Fragment.progress: android.widget.ProgressBar get() = requireView().findViewById(R.id.progress)
