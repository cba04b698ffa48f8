// View accessors of layout fragment_onboarding, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_onboarding

import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.SyntheticViews
import com.miralio.investments.R
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.viewpager.widget.ViewPager
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout

/**
 * contentView here is a LinearLayout, while the fragment_main package declares contentView as a
 * FrameLayout; the import decides which type a caller gets.
 */
val Fragment.contentView get() = SyntheticViews.find<LinearLayout>(this, R.id.contentView)
/**
 * btnSkip is a TextView here but a Button in the fragment_set_passcode package; Button extends
 * TextView, so only Button-specific calls differ.
 */
val Fragment.btnSkip get() = SyntheticViews.find<TextView>(this, R.id.btnSkip)
val Fragment.viewPager get() = SyntheticViews.find<ViewPager>(this, R.id.viewPager)
val Fragment.tabLayout get() = SyntheticViews.find<TabLayout>(this, R.id.tabLayout)
/**
 * buttonFlipper is a ViewFlipper, which displays one child at a time; which child shows is set
 * through its displayedChild index or showNext.
 */
val Fragment.buttonFlipper get() = SyntheticViews.find<ViewFlipper>(this, R.id.buttonFlipper)
val Fragment.nextButton get() = SyntheticViews.find<MaterialButton>(this, R.id.nextButton)
val Fragment.finishButton get() = SyntheticViews.find<MaterialButton>(this, R.id.finishButton)
