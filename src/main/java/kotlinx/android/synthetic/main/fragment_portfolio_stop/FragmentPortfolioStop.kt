// View accessors of layout fragment_portfolio_stop, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_portfolio_stop

import androidx.fragment.app.Fragment
import com.miralio.investments.R

val Fragment.photoUrlImageView: android.widget.ImageView get() = requireView().findViewById(R.id.photoUrlImageView)
val Fragment.tvStrategyName: android.widget.TextView get() = requireView().findViewById(R.id.tvStrategyName)
val Fragment.tvInvestmentPnl: android.widget.TextView get() = requireView().findViewById(R.id.tvInvestmentPnl)
val Fragment.btnStop: com.google.android.material.button.MaterialButton get() = requireView().findViewById(R.id.btnStop)
val Fragment.progress: android.widget.ProgressBar get() = requireView().findViewById(R.id.progress)
