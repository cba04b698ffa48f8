// View accessors of layout fragment_congrats, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_congrats

import androidx.fragment.app.Fragment
import com.miralio.investments.R

val Fragment.ivCongrats: android.widget.ImageView get() = requireView().findViewById(R.id.ivCongrats)
val Fragment.btnDone: com.google.android.material.button.MaterialButton get() = requireView().findViewById(R.id.btnDone)
