/*
 * Process-wide singleton that passes a chat language from navigate callers to lifecycle-bound
 * observers through one shared LiveData.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner

object ChatNavigator {

    @JvmField
    val navigateToChatLiveData = DefaultValueLiveData<String>()

    fun navigate(language: String){
        // postValue can be called from any thread; several posts made before delivery collapse to
        // the last one.
        navigateToChatLiveData.postValue(language)
    }

    fun onNavigated(owner: LifecycleOwner, observer: LiveDataObserver<String>){
        navigateToChatLiveData.observe(owner, observer)
    }

}
