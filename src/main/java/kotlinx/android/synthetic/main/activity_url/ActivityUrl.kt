// View accessors of layout activity_url, in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.activity_url

import android.app.Activity
import com.miralio.presentation.R

val Activity.toolbar: androidx.appcompat.widget.Toolbar get() = findViewById(R.id.toolbar)
val Activity.tvToolbarTitle: android.widget.TextView get() = findViewById(R.id.tvToolbarTitle)
val Activity.progress: android.widget.ProgressBar get() = findViewById(R.id.progress)
val Activity.webView: android.webkit.WebView get() = findViewById(R.id.webView)
