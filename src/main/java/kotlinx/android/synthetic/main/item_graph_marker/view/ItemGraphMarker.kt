// View accessors of layout item_graph_marker (views inside another view), in the form the kotlinx.android.synthetic imports of the code use.
package kotlinx.android.synthetic.main.item_graph_marker.view

import android.view.View
import com.miralio.investments.R

val View.leftTextView: android.widget.TextView get() = findViewById(R.id.leftTextView)
val View.rightTextView: android.widget.TextView get() = findViewById(R.id.rightTextView)
