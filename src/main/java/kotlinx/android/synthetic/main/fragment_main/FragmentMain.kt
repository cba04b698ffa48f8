// View accessors of layout fragment_main, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_main

import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.SyntheticViews
import com.miralio.investments.R

val Fragment.contentView get() = SyntheticViews.find<android.widget.FrameLayout>(this, R.id.contentView)
val Fragment.bottomNavigationView get() = SyntheticViews.find<com.google.android.material.bottomnavigation.BottomNavigationView>(this, R.id.bottomNavigationView)
