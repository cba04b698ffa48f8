/*
 * Exposes the user's balance and a reload flag to the screen as LiveData. On creation it registers
 * a navigator result listener that sets the reload flag to true whenever the investment-stop
 * result arrives, then subscribes to the repository's balance stream. reloadBalance asks the
 * repository to refresh and only logs when that finishes.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

class BalanceViewModel(
    state: AppState,
    private val userRepository: UserApi,
    private val router: Navigator2
) : BaseViewModel(state.app) {
    companion object {
        const val RESULT_INVESTMENT_STOP = "RESULT_INVESTMENT_STOP"
    }

    val reloadLiveData = DefaultValueLiveData<Boolean>()
    val balanceLiveData = MutableLiveData<UserProfile.Balance>()

    init {
        router.setResultListener(RESULT_INVESTMENT_STOP, object : NavigationResultListener {
            override fun onResult(result: Any?) {
                reloadLiveData.value = true
            }
        })
        subscribeForBalance()
    }

    private fun subscribeForBalance() {
        userRepository.subscribeForBalance()
            .subscribeBy { balance ->
                balanceLiveData.postValue(balance)
            }
    }

    override fun doClear() {
        super.doClear()
        // Unregisters the listener added in init, using the same result key.
        router.removeResultListener(RESULT_INVESTMENT_STOP)
    }

    fun reloadBalance() {
        userRepository.refreshBalance(true)
            .subscribeBy {
                Logger.d(this, "Balance refreshed")
            }
    }
}
