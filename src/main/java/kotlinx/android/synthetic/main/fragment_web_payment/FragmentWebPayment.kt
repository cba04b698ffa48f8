// View accessors of layout fragment_web_payment, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_web_payment

import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.SyntheticViews
import com.miralio.investments.R

val Fragment.toolbar get() = SyntheticViews.find<androidx.appcompat.widget.Toolbar>(this, R.id.toolbar)
val Fragment.progressView get() = SyntheticViews.find<android.widget.ProgressBar>(this, R.id.progressView)
val Fragment.webView get() = SyntheticViews.find<android.webkit.WebView>(this, R.id.webView)
val Fragment.progress get() = SyntheticViews.find<android.widget.ProgressBar>(this, R.id.progress)
