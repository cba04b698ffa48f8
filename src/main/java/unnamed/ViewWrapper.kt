/*
 * Holds a View; the open factory wraps a view in a plain ViewWrapper, and subclasses can override
 * wrap to return their own wrapper type.
 */
package unnamed

import android.view.View

open class ViewWrapper(val view: View) {

    open class ViewWrapperFactory {
        open fun wrap(view: View): ViewWrapper = ViewWrapper(view)
    }
}
