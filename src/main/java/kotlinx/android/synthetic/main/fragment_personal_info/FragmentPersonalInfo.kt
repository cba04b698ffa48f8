// View accessors of layout fragment_personal_info, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_personal_info

import androidx.fragment.app.Fragment
import com.miralio.investments.R

val Fragment.iv: android.widget.ImageView get() = requireView().findViewById(R.id.iv)
val Fragment.btnFillIn: com.google.android.material.button.MaterialButton get() = requireView().findViewById(R.id.btnFillIn)
val Fragment.btnNotNow: com.google.android.material.button.MaterialButton get() = requireView().findViewById(R.id.btnNotNow)
