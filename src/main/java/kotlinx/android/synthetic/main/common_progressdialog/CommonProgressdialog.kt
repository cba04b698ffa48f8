// View accessors of layout common_progressdialog, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.common_progressdialog

import android.app.Activity
import com.miralio.investments.R

/**
 * Unlike the Fragment accessors, these are typed non-null and read straight from the activity.
 * Each read looks the view up again, and reading one whose id is not in the current content view
 * throws instead of giving null.
 */
val Activity.progressBar: android.widget.ImageView get() = findViewById(R.id.progressBar)
val Activity.titleTextView: android.widget.TextView get() = findViewById(R.id.titleTextView)
val Activity.messageTextView: android.widget.TextView get() = findViewById(R.id.messageTextView)
val Activity.progressMessageTextView: android.widget.TextView get() = findViewById(R.id.progressMessageTextView)
val Activity.buttonRetry: com.google.android.material.button.MaterialButton get() = findViewById(R.id.buttonRetry)
val Activity.buttonDetails: com.google.android.material.button.MaterialButton get() = findViewById(R.id.buttonDetails)
/**
 * The error block and its title, message and button are searched in the whole activity, not only
 * inside this block.
 */
val Activity.clErrorGeneric: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById(R.id.clErrorGeneric)
val Activity.tvErrorTitle: android.widget.TextView get() = findViewById(R.id.tvErrorTitle)
val Activity.tvErrorMessage: android.widget.TextView get() = findViewById(R.id.tvErrorMessage)
val Activity.btnGotIt: com.google.android.material.button.MaterialButton get() = findViewById(R.id.btnGotIt)
