package unnamed

import android.graphics.Typeface
import android.os.Build
import androidx.annotation.RequiresApi

/** The ui kit's typeface for figures drawn on a canvas: the default family at medium weight. */
object FontProvider {

    @RequiresApi(Build.VERSION_CODES.P)
    fun createTypeface(): Typeface = Typeface.create(Typeface.DEFAULT, 500, false)
}
