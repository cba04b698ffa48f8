package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * A fragment whose content is a view binding: it makes the binding and gives its root as the
 * content view.
 */
interface ContentFragment<VB : ViewBinding> {

    fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean, view: View?): VB

    fun getContentView(): View?
}
