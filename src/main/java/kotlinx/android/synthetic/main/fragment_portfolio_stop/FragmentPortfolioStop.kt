// View accessors of layout fragment_portfolio_stop, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_portfolio_stop

import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.SyntheticViews
import com.miralio.investments.R

/**
 * This accessor only returns the ImageView; putting an image into it is left to the caller.
 */
val Fragment.photoUrlImageView get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.photoUrlImageView)
val Fragment.tvStrategyName get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tvStrategyName)
val Fragment.tvInvestmentPnl get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tvInvestmentPnl)
val Fragment.btnStop get() = SyntheticViews.find<com.google.android.material.button.MaterialButton>(this, R.id.btnStop)
/**
 * progress and btnStop are looked up independently, so showing the ProgressBar does not disable
 * the button.
 */
val Fragment.progress get() = SyntheticViews.find<android.widget.ProgressBar>(this, R.id.progress)
