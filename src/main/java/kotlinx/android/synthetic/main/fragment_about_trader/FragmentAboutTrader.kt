// View accessors of layout fragment_about_trader, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_about_trader

import androidx.fragment.app.Fragment
import com.miralio.investments.R

val Fragment.toolbar: androidx.appcompat.widget.Toolbar get() = requireView().findViewById(R.id.toolbar)
val Fragment.ivFlag: android.widget.ImageView get() = requireView().findViewById(R.id.ivFlag)
val Fragment.tvTraderName: android.widget.TextView get() = requireView().findViewById(R.id.tvTraderName)
val Fragment.tvIdentityVerified: android.widget.TextView get() = requireView().findViewById(R.id.tvIdentityVerified)
val Fragment.tvAboutTraderDescription: android.widget.TextView get() = requireView().findViewById(R.id.tvAboutTraderDescription)
val Fragment.tvBio: android.widget.TextView get() = requireView().findViewById(R.id.tvBio)
val Fragment.shimmerTranslation: android.view.View get() = requireView().findViewById(R.id.shimmerTranslation)
val Fragment.btnTranslate: com.google.android.material.button.MaterialButton get() = requireView().findViewById(R.id.btnTranslate)
val Fragment.btnShowOriginal: com.google.android.material.button.MaterialButton get() = requireView().findViewById(R.id.btnShowOriginal)
