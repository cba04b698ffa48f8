// View accessors of layout fragment_story, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_story

import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.SyntheticViews
import com.miralio.investments.R

val Fragment.contentView get() = SyntheticViews.find<android.widget.FrameLayout>(this, R.id.contentView)
val Fragment.viewPager get() = SyntheticViews.find<androidx.viewpager.widget.ViewPager>(this, R.id.viewPager)
val Fragment.tabLayout get() = SyntheticViews.find<com.google.android.material.tabs.TabLayout>(this, R.id.tabLayout)
val Fragment.closeView get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.closeView)
