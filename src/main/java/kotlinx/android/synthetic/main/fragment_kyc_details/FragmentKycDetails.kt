// View accessors of layout fragment_kyc_details, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_kyc_details

import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.SyntheticViews
import com.miralio.investments.R
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.button.MaterialButton

/**
 * The view classes are imported above and named by short name in the type arguments; the lookups
 * work the same way as in the accessors that spell out full class names.
 */
val Fragment.toolbar get() = SyntheticViews.find<Toolbar>(this, R.id.toolbar)
val Fragment.statusTextView get() = SyntheticViews.find<TextView>(this, R.id.statusTextView)
val Fragment.subTitleTextView get() = SyntheticViews.find<TextView>(this, R.id.subTitleTextView)
/**
 * progressBar, progressBarTextView and progressBarIconView are three distinct ids, so setting the
 * bar's progress does not update the text or the icon.
 */
val Fragment.progressBar get() = SyntheticViews.find<ProgressBar>(this, R.id.progressBar)
val Fragment.progressBarTextView get() = SyntheticViews.find<TextView>(this, R.id.progressBarTextView)
val Fragment.progressBarIconView get() = SyntheticViews.find<ImageView>(this, R.id.progressBarIconView)
val Fragment.actionButton get() = SyntheticViews.find<MaterialButton>(this, R.id.actionButton)
/**
 * titleTextView is also declared in the fragment_onboarding_item package; the import decides which
 * one a caller gets.
 */
val Fragment.titleTextView get() = SyntheticViews.find<TextView>(this, R.id.titleTextView)
/**
 * stepEmail through stepResidence are six separate TextView accessors, one per R.id; no list of
 * them exists here, so code that walks the steps must name each one.
 */
val Fragment.stepEmail get() = SyntheticViews.find<TextView>(this, R.id.stepEmail)
val Fragment.stepPhone get() = SyntheticViews.find<TextView>(this, R.id.stepPhone)
val Fragment.stepPersonalInfo get() = SyntheticViews.find<TextView>(this, R.id.stepPersonalInfo)
val Fragment.stepProfile get() = SyntheticViews.find<TextView>(this, R.id.stepProfile)
val Fragment.stepIdentity get() = SyntheticViews.find<TextView>(this, R.id.stepIdentity)
val Fragment.stepResidence get() = SyntheticViews.find<TextView>(this, R.id.stepResidence)
