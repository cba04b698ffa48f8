// View accessors of layout fragment_payment_pdf, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_payment_pdf

import androidx.fragment.app.Fragment
import com.miralio.investments.R

val Fragment.toolbar: androidx.appcompat.widget.Toolbar get() = requireView().findViewById(R.id.toolbar)
val Fragment.ivPmLogo: android.widget.ImageView get() = requireView().findViewById(R.id.ivPmLogo)
val Fragment.tvBankName: android.widget.TextView get() = requireView().findViewById(R.id.tvBankName)
val Fragment.btnDownloadPdf: com.google.android.material.button.MaterialButton get() = requireView().findViewById(R.id.btnDownloadPdf)
