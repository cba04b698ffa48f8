// View accessors of layout fragment_onboarding_item, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_onboarding_item

import androidx.fragment.app.Fragment
import com.miralio.investments.R
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView

val Fragment.animationView: LottieAnimationView get() = requireView().findViewById(R.id.animationView)
val Fragment.titleTextView: TextView get() = requireView().findViewById(R.id.titleTextView)
val Fragment.descriptionTextView: TextView get() = requireView().findViewById(R.id.descriptionTextView)
