/*
 * The constructor builds one indeterminate ProgressBar, centred and GONE, and attaches it to the
 * host. After that, every change goes through three properties: size, tint and visibility. The
 * set... functions only forward to those properties.
 */
package unnamed

import android.content.res.ColorStateList
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * The progress circle a ui kit button shows in its middle while it works; hidden until asked for.
 */
class LoaderHelper(host: FrameLayout) {

    private val loader = ProgressBar(host.context).apply {
        isIndeterminate = true
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER
        )
        visibility = View.GONE
    }

    init {
        // Added once here; the helper never removes it, so each helper puts exactly one loader in
        // its host.
        host.addView(loader)
    }

    /** Width and height of the circle in pixels. */
    var loaderSize: Int
        get() = loader.layoutParams.width
        set(value) {
            // Reassigning layoutParams, rather than only editing its fields, makes the view lay
            // itself out again so the new size shows.
            loader.layoutParams = loader.layoutParams.apply {
                width = value
                height = value
            }
        }

    var loaderTint: ColorStateList?
        get() = loader.indeterminateTintList
        set(value) {
            loader.indeterminateTintList = value
        }

    var isLoaderVisible: Boolean
        get() = loader.visibility == View.VISIBLE
        set(value) {
            // GONE rather than INVISIBLE, so a hidden loader takes no room in the host.
            loader.visibility = if (value) View.VISIBLE else View.GONE
        }

    /**
     * The property's setter already has the JVM signature setLoaderSize(int), so this function
     * needs another JVM name; the tint and visibility functions are renamed for the same reason.
     */
    @JvmName("changeLoaderSize")
    fun setLoaderSize(size: Int) {
        loaderSize = size
    }

    @JvmName("changeLoaderTint")
    fun setLoaderTint(tint: ColorStateList?) {
        loaderTint = tint
    }

    @JvmName("changeLoaderVisible")
    fun setLoaderVisible(loaderVisible: Boolean) {
        isLoaderVisible = loaderVisible
    }
}
