// View accessors of layout fragment_payment_pdf, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_payment_pdf

import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.SyntheticViews
import com.miralio.investments.R

val Fragment.toolbar get() = SyntheticViews.find<androidx.appcompat.widget.Toolbar>(this, R.id.toolbar)
val Fragment.ivPmLogo get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.ivPmLogo)
val Fragment.tvBankName get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tvBankName)
val Fragment.btnDownloadPdf get() = SyntheticViews.find<com.google.android.material.button.MaterialButton>(this, R.id.btnDownloadPdf)
