// View accessors of layout fragment_calendar_banner, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_calendar_banner

import androidx.fragment.app.Fragment
import com.miralio.investments.R

val Fragment.topView: android.widget.FrameLayout get() = requireView().findViewById(R.id.topView)
val Fragment.shimmerView: android.widget.FrameLayout get() = requireView().findViewById(R.id.shimmerView)
val Fragment.contentView: android.widget.LinearLayout get() = requireView().findViewById(R.id.contentView)
val Fragment.dateView: android.widget.TextView get() = requireView().findViewById(R.id.dateView)
val Fragment.seeAllAction: com.google.android.material.button.MaterialButton get() = requireView().findViewById(R.id.seeAllAction)
val Fragment.eventAction: android.widget.LinearLayout get() = requireView().findViewById(R.id.eventAction)
val Fragment.iconView: android.widget.ImageView get() = requireView().findViewById(R.id.iconView)
val Fragment.timeView: android.widget.TextView get() = requireView().findViewById(R.id.timeView)
val Fragment.textView: android.widget.TextView get() = requireView().findViewById(R.id.textView)
val Fragment.indicatorView: android.widget.ImageView get() = requireView().findViewById(R.id.indicatorView)
val Fragment.seeMoreButton: com.google.android.material.button.MaterialButton get() = requireView().findViewById(R.id.seeMoreButton)
val Fragment.errorView: android.widget.LinearLayout get() = requireView().findViewById(R.id.errorView)
val Fragment.retryButton: com.google.android.material.button.MaterialButton get() = requireView().findViewById(R.id.retryButton)
