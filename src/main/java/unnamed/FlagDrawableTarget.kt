package unnamed

import android.graphics.drawable.Drawable

/**
 * Passes each ready drawable to the callback given at construction.
 */
class FlagDrawableTarget(private val callback: (Drawable) -> Unit) : jk<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: ok<in Drawable>?) {
        callback(resource)
    }
}
