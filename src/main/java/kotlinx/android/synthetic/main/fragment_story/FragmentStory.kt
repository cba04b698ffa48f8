// View accessors of layout fragment_story, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_story

import androidx.fragment.app.Fragment
import com.miralio.investments.R

val Fragment.contentView: android.widget.FrameLayout get() = requireView().findViewById(R.id.contentView)
val Fragment.viewPager: androidx.viewpager.widget.ViewPager get() = requireView().findViewById(R.id.viewPager)
val Fragment.tabLayout: com.google.android.material.tabs.TabLayout get() = requireView().findViewById(R.id.tabLayout)
val Fragment.closeView: android.widget.ImageView get() = requireView().findViewById(R.id.closeView)
