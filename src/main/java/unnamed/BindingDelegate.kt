package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

/** A fragment whose view comes from a view binding that it creates (dialog.pim.BindingDialogFragment). */
interface BindingHost<B : ViewBinding> {
    fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): B
}

/** Holds the host fragment's binding while its view lives: dropped when the view is destroyed. */
class BindingDelegate<B : ViewBinding>(private val fragment: Fragment) {

    var binding: B? = null
        private set

    fun onBindingCreated(binding: B): View {
        this.binding = binding
        fragment.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                if (this@BindingDelegate.binding === binding) this@BindingDelegate.binding = null
                owner.lifecycle.removeObserver(this)
            }
        })
        return binding.root
    }
}
