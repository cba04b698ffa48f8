/*
 * Publishes the current screen state through LiveData, reset to null on create and clear.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

class StateViewModel(state: AppState) : BaseViewModel(state.app) {
    val stateLiveData: MutableLiveData<ScreenState> = MutableLiveData<ScreenState>()

    override fun doClear() {
        super.doClear()
        // postValue delivers later on the main thread, so the value is not visible at once.
        stateLiveData.postValue(null)
    }

    override fun doCreate() {
        stateLiveData.postValue(null)
    }

    fun setState(state: ScreenState) {
        stateLiveData.postValue(state)
    }

    fun start(observer: LiveDataObserver<ScreenState>) {
        setState(state = ScreenState.StartedState(observer))
    }
}
