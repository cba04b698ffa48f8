/*
 * Process-wide singleton for session state. It holds a deep-link flag, and exposes the app-lock
 * state and the selected investment as LiveData that observers can watch.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

object SessionStore {

    var navigatedViaDeepLink: Boolean = false

    private val appLockStateLiveData = MutableLiveData<AppLockState>()
    private val selectedInvestmentLiveData = MutableLiveData<Investment>()

    fun changeAppLockState(appLockState: AppLockState?) {
        appLockStateLiveData.postValue(appLockState)
    }

    fun getAppLockStateLive(): MutableLiveData<AppLockState> {
        return appLockStateLiveData
    }

    /**
     * postValue delivers on the main thread later, so a read right after selectInvestment may
     * still return the previous value or null.
     */
    fun getSelectedInvestment(): Investment? {
        return getSelectedInvestmentLive().value
    }

    fun getSelectedInvestmentLive(): MutableLiveData<Investment> {
        return selectedInvestmentLiveData
    }

    fun selectInvestment(investment: Investment) {
        selectedInvestmentLiveData.postValue(investment)
    }
}
