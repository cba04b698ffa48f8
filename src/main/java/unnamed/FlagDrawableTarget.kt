/*
 * Adapts a Glide load target to a plain callback, passing each ready Drawable straight on.
 */
package unnamed

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class FlagDrawableTarget(private val callback: (Drawable) -> Unit) : SimpleTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        callback(resource)
    }
}
