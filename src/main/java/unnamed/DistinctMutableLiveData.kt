/*
 * MutableLiveData that ignores a set or post whose value equals the current value, so observers
 * are not notified again for repeats.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

class DistinctMutableLiveData<T>: MutableLiveData<T>() {
    override fun postValue(value: T) {
        // The check compares against the value already set, not against a post still waiting to be
        // delivered.
        if (value != this.value) super.postValue(value)
    }

    override fun setValue(value: T) {
        if (value != this.value) super.setValue(value)
    }
}
