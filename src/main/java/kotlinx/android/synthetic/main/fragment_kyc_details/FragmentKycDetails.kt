// View accessors of layout fragment_kyc_details, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_kyc_details

import androidx.fragment.app.Fragment
import com.miralio.investments.R
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.button.MaterialButton

val Fragment.toolbar: Toolbar get() = requireView().findViewById(R.id.toolbar)
val Fragment.statusTextView: TextView get() = requireView().findViewById(R.id.statusTextView)
val Fragment.subTitleTextView: TextView get() = requireView().findViewById(R.id.subTitleTextView)
val Fragment.progressBar: ProgressBar get() = requireView().findViewById(R.id.progressBar)
val Fragment.progressBarTextView: TextView get() = requireView().findViewById(R.id.progressBarTextView)
val Fragment.progressBarIconView: ImageView get() = requireView().findViewById(R.id.progressBarIconView)
val Fragment.actionButton: MaterialButton get() = requireView().findViewById(R.id.actionButton)
val Fragment.titleTextView: TextView get() = requireView().findViewById(R.id.titleTextView)
val Fragment.stepEmail: TextView get() = requireView().findViewById(R.id.stepEmail)
val Fragment.stepPhone: TextView get() = requireView().findViewById(R.id.stepPhone)
val Fragment.stepPersonalInfo: TextView get() = requireView().findViewById(R.id.stepPersonalInfo)
val Fragment.stepProfile: TextView get() = requireView().findViewById(R.id.stepProfile)
val Fragment.stepIdentity: TextView get() = requireView().findViewById(R.id.stepIdentity)
val Fragment.stepResidence: TextView get() = requireView().findViewById(R.id.stepResidence)
