// View accessors of layout fragment_main, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_main

import androidx.fragment.app.Fragment
import com.miralio.investments.R

val Fragment.contentView: android.widget.FrameLayout get() = requireView().findViewById(R.id.contentView)
val Fragment.bottomNavigationView: com.google.android.material.bottomnavigation.BottomNavigationView get() = requireView().findViewById(R.id.bottomNavigationView)
