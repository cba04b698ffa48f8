// View accessors of layout fragment_story_step, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_story_step

import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.SyntheticViews
import com.miralio.investments.R

/**
 * R.id.contentView is one constant shared by every layout that names a view contentView, so this
 * accessor, the one in fragment_story and those in the filter packages all look up the same id;
 * only the import and the type argument, FrameLayout here, tell them apart.
 */
val Fragment.contentView get() = SyntheticViews.find<android.widget.FrameLayout>(this, R.id.contentView)
val Fragment.imageView get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.imageView)
val Fragment.titleView get() = SyntheticViews.find<android.widget.TextView>(this, R.id.titleView)
val Fragment.descriptionView get() = SyntheticViews.find<android.widget.TextView>(this, R.id.descriptionView)
val Fragment.actionButton get() = SyntheticViews.find<com.google.android.material.button.MaterialButton>(this, R.id.actionButton)
