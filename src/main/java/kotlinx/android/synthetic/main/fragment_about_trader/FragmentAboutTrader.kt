// View accessors of layout fragment_about_trader, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_about_trader

import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.SyntheticViews
import com.miralio.investments.R

/**
 * This has the same name and receiver as fragment_account's toolbar, so importing both in one file
 * makes toolbar ambiguous.
 */
val Fragment.toolbar get() = SyntheticViews.find<androidx.appcompat.widget.Toolbar>(this, R.id.toolbar)
val Fragment.ivFlag get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.ivFlag)
/**
 * The type given to find is not checked at the lookup; the cast only happens where the value is
 * used.
 */
val Fragment.tvTraderName get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tvTraderName)
val Fragment.tvIdentityVerified get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tvIdentityVerified)
val Fragment.tvAboutTraderDescription get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tvAboutTraderDescription)
val Fragment.tvBio get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tvBio)
/**
 * Typed as plain View, so only View members are reachable without a cast.
 */
val Fragment.shimmerTranslation get() = SyntheticViews.find<android.view.View>(this, R.id.shimmerTranslation)
val Fragment.btnTranslate get() = SyntheticViews.find<com.google.android.material.button.MaterialButton>(this, R.id.btnTranslate)
val Fragment.btnShowOriginal get() = SyntheticViews.find<com.google.android.material.button.MaterialButton>(this, R.id.btnShowOriginal)
