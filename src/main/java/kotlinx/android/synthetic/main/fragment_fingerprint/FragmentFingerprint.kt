// View accessors of layout fragment_fingerprint, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_fingerprint

import androidx.fragment.app.Fragment
import com.miralio.investments.R

val Fragment.ivStatus: android.widget.ImageView get() = requireView().findViewById(R.id.ivStatus)
val Fragment.tvStatus: android.widget.TextView get() = requireView().findViewById(R.id.tvStatus)
val Fragment.btnCancel: android.widget.Button get() = requireView().findViewById(R.id.btnCancel)
