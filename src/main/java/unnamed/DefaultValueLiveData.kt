package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * MutableLiveData that may start with a value: observers get [defaultValue] until something else
 * is set. Without one it starts empty.
 */
class DefaultValueLiveData<T>(defaultValue: T? = null) : MutableLiveData<T>() {

    init {
        if (defaultValue != null) {
            value = defaultValue
        }
    }
}
