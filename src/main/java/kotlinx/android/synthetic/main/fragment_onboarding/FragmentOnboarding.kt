// View accessors of layout fragment_onboarding, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_onboarding

import androidx.fragment.app.Fragment
import com.miralio.investments.R
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.viewpager.widget.ViewPager
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout

val Fragment.contentView: LinearLayout get() = requireView().findViewById(R.id.contentView)
val Fragment.btnSkip: TextView get() = requireView().findViewById(R.id.btnSkip)
val Fragment.viewPager: ViewPager get() = requireView().findViewById(R.id.viewPager)
val Fragment.tabLayout: TabLayout get() = requireView().findViewById(R.id.tabLayout)
val Fragment.buttonFlipper: ViewFlipper get() = requireView().findViewById(R.id.buttonFlipper)
val Fragment.nextButton: MaterialButton get() = requireView().findViewById(R.id.nextButton)
val Fragment.finishButton: MaterialButton get() = requireView().findViewById(R.id.finishButton)
