// View accessors of layout fragment_auth_congrats_with_benefits, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_auth_congrats_with_benefits

import androidx.fragment.app.Fragment
import com.miralio.investments.R

val Fragment.ivCongrats: android.widget.ImageView get() = requireView().findViewById(R.id.ivCongrats)
val Fragment.btnMakeDeposit: com.google.android.material.button.MaterialButton get() = requireView().findViewById(R.id.btnMakeDeposit)
val Fragment.goToStrategies: com.google.android.material.button.MaterialButton get() = requireView().findViewById(R.id.goToStrategies)
