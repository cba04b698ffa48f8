// View accessors of layout fragment_fingerprint, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_fingerprint

import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.SyntheticViews
import com.miralio.investments.R

val Fragment.ivStatus get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.ivStatus)
val Fragment.tvStatus get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tvStatus)
val Fragment.btnCancel get() = SyntheticViews.find<android.widget.Button>(this, R.id.btnCancel)
