/*
 * A MutableLiveData whose observers receive a value only until someone consumes it; every new set
 * or post clears the consumed flag, so the next value reaches observers again.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class ConsumableLiveData<T> : MutableLiveData<T>() {
    val consumed = AtomicBoolean(false)

    /**
     * Returns true only for the first caller after a value change; later calls return false until
     * a new value is set or posted.
     */
    fun consume() = consumed.compareAndSet(false, true)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, object : LiveDataObserver<T> {
            override fun onChanged(t: T) {
                if (!consumed.get())
                    observer.onChanged(t)
            }
        })
    }

    override fun postValue(value: T) {
        consumed.set(false)
        super.postValue(value)
    }

    override fun setValue(value: T) {
        consumed.set(false)
        super.setValue(value)
    }
}
