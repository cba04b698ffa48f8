package unnamed

import android.content.Context
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.miralio.investments.R

/**
 * Bars of a statistics chart: negative values in the secondary text colour, the others in the
 * accent colour.
 */
open class BaseBarDataSet(val context: Context, yVals: List<BarEntry>, label: String) : BarDataSet(yVals, label) {

    override fun getColor(index: Int): Int =
        if (mValues[index].y < 0) context.getColorAttr(R.attr.textColorSecondary)
        else context.getColorAttr(android.R.attr.colorAccent)
}
