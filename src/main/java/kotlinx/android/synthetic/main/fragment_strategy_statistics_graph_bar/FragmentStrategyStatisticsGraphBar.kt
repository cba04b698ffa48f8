// View accessors of layout fragment_strategy_statistics_graph_bar, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_strategy_statistics_graph_bar

import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.SyntheticViews
import com.miralio.investments.R

/**
 * graph is looked up as an MPAndroidChart BarChart (com.github.mikephil.charting), so chart data
 * and styling go through that library's API.
 */
val Fragment.graph get() = SyntheticViews.find<com.github.mikephil.charting.charts.BarChart>(this, R.id.graph)
val Fragment.titleGroup get() = SyntheticViews.find<android.widget.LinearLayout>(this, R.id.titleGroup)
/**
 * R.id.titleTextView is the same constant fragment_sltp_edit_confirm uses; only this package's
 * import ties the lookup to this layout.
 */
val Fragment.titleTextView get() = SyntheticViews.find<android.widget.TextView>(this, R.id.titleTextView)
val Fragment.captionTextView get() = SyntheticViews.find<android.widget.TextView>(this, R.id.captionTextView)
val Fragment.noDataTextView get() = SyntheticViews.find<android.widget.TextView>(this, R.id.noDataTextView)
val Fragment.activityIndicator get() = SyntheticViews.find<android.widget.FrameLayout>(this, R.id.activityIndicator)
