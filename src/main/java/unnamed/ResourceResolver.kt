package unnamed

import android.content.Context
import android.util.TypedValue

/**
 * Resolves a theme attribute to the resource it points at, 0 when the theme does not set it.
 */
object ResourceResolver {

    fun getResource(context: Context, attr: Int): Int {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(attr, value, true)) value.resourceId else 0
    }
}
