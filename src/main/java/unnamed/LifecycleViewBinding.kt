package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A fragment's view binding that lives as long as its view: it is dropped when the view is
 * destroyed, so a binding never outlives the views it holds.
 */
private class ViewLifecycleValue<T : Any> {

    var value: T? = null

    fun set(fragment: Fragment, newValue: T?) {
        value = newValue
        newValue ?: return
        val owner: LifecycleOwner = try {
            fragment.viewLifecycleOwner
        } catch (e: IllegalStateException) {
            // Set before the view exists: it lives as long as the fragment.
            fragment
        }
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                if (value === newValue) value = null
                owner.lifecycle.removeObserver(this)
            }
        })
    }
}

/**
 * Reading it while there is no view throws IllegalStateException.
 */
fun <VB : Any> Fragment.lifecycleViewBinding(): ReadWriteProperty<Fragment, VB> =
    object : ReadWriteProperty<Fragment, VB> {
        private val holder = ViewLifecycleValue<VB>()

        override fun getValue(thisRef: Fragment, property: KProperty<*>): VB =
            holder.value ?: throw IllegalStateException("${property.name} is read while ${thisRef.javaClass.simpleName} has no view")

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: VB) = holder.set(thisRef, value)
    }

/**
 * Null while there is no view.
 */
fun <VB : Any> Fragment.lifecycleViewBindingSafe(): ReadWriteProperty<Fragment, VB?> =
    object : ReadWriteProperty<Fragment, VB?> {
        private val holder = ViewLifecycleValue<VB>()

        override fun getValue(thisRef: Fragment, property: KProperty<*>): VB? = holder.value

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: VB?) = holder.set(thisRef, value)
    }
