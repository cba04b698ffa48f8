// View accessors of layout fragment_strategy_statistics_graph_bar, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_strategy_statistics_graph_bar

import androidx.fragment.app.Fragment
import com.miralio.investments.R

val Fragment.graph: com.github.mikephil.charting.charts.BarChart get() = requireView().findViewById(R.id.graph)
val Fragment.titleGroup: android.widget.LinearLayout get() = requireView().findViewById(R.id.titleGroup)
val Fragment.titleTextView: android.widget.TextView get() = requireView().findViewById(R.id.titleTextView)
val Fragment.captionTextView: android.widget.TextView get() = requireView().findViewById(R.id.captionTextView)
val Fragment.noDataTextView: android.widget.TextView get() = requireView().findViewById(R.id.noDataTextView)
val Fragment.activityIndicator: android.widget.FrameLayout get() = requireView().findViewById(R.id.activityIndicator)
