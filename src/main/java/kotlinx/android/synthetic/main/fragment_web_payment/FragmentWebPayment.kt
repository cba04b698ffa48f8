// View accessors of layout fragment_web_payment, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.fragment_web_payment

import androidx.fragment.app.Fragment
import com.miralio.investments.R

val Fragment.toolbar: androidx.appcompat.widget.Toolbar get() = requireView().findViewById(R.id.toolbar)
val Fragment.progressView: android.widget.ProgressBar get() = requireView().findViewById(R.id.progressView)
val Fragment.webView: android.webkit.WebView get() = requireView().findViewById(R.id.webView)
val Fragment.progress: android.widget.ProgressBar get() = requireView().findViewById(R.id.progress)
