// View accessors of layout fragment_auth_congrats_with_benefits, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_auth_congrats_with_benefits

import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.SyntheticViews
import com.miralio.investments.R

val Fragment.ivCongrats get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.ivCongrats)
val Fragment.btnMakeDeposit get() = SyntheticViews.find<com.google.android.material.button.MaterialButton>(this, R.id.btnMakeDeposit)
val Fragment.goToStrategies get() = SyntheticViews.find<com.google.android.material.button.MaterialButton>(this, R.id.goToStrategies)
