// View accessors of layout fragment_portfolio, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_portfolio

import androidx.fragment.app.Fragment
import com.miralio.investments.R

val Fragment.recyclerView: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.recyclerView)
val Fragment.emptyView: android.widget.FrameLayout get() = requireView().findViewById(R.id.emptyView)
val Fragment.clEmpty: androidx.constraintlayout.widget.ConstraintLayout get() = requireView().findViewById(R.id.clEmpty)
val Fragment.ivEmptyIcon: android.widget.ImageView get() = requireView().findViewById(R.id.ivEmptyIcon)
val Fragment.tvEmptyTitle: android.widget.TextView get() = requireView().findViewById(R.id.tvEmptyTitle)
val Fragment.tvEmptyDescription: android.widget.TextView get() = requireView().findViewById(R.id.tvEmptyDescription)
val Fragment.btnBrowseStrategies: com.google.android.material.button.MaterialButton get() = requireView().findViewById(R.id.btnBrowseStrategies)
val Fragment.grEmpty: androidx.constraintlayout.widget.Group get() = requireView().findViewById(R.id.grEmpty)
