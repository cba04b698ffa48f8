// View accessors of layout fragment_onboarding_item, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_onboarding_item

import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.SyntheticViews
import com.miralio.investments.R
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView

val Fragment.animationView get() = SyntheticViews.find<LottieAnimationView>(this, R.id.animationView)
val Fragment.titleTextView get() = SyntheticViews.find<TextView>(this, R.id.titleTextView)
val Fragment.descriptionTextView get() = SyntheticViews.find<TextView>(this, R.id.descriptionTextView)
