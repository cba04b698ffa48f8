// View accessors of layout fragment_story_step, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_story_step

import androidx.fragment.app.Fragment
import com.miralio.investments.R

val Fragment.contentView: android.widget.FrameLayout get() = requireView().findViewById(R.id.contentView)
val Fragment.imageView: android.widget.ImageView get() = requireView().findViewById(R.id.imageView)
val Fragment.titleView: android.widget.TextView get() = requireView().findViewById(R.id.titleView)
val Fragment.descriptionView: android.widget.TextView get() = requireView().findViewById(R.id.descriptionView)
val Fragment.actionButton: com.google.android.material.button.MaterialButton get() = requireView().findViewById(R.id.actionButton)
