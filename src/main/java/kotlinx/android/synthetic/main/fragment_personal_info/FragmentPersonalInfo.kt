// View accessors of layout fragment_personal_info, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_personal_info

import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.SyntheticViews
import com.miralio.investments.R

val Fragment.iv get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.iv)
val Fragment.btnFillIn get() = SyntheticViews.find<com.google.android.material.button.MaterialButton>(this, R.id.btnFillIn)
val Fragment.btnNotNow get() = SyntheticViews.find<com.google.android.material.button.MaterialButton>(this, R.id.btnNotNow)
