/*
 * Backs a settings screen that exposes pass code and fingerprint status, app version and push
 * channel subscriptions as LiveData. Status streams and the version are set once in doCreate,
 * while subscriptions reload on every doSubscribe. User actions navigate or write back through the
 * repositories.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.miralio.investments.R

class ScreenViewModel(
    val state: AppState,
    private val authRepository: AppLockRepository,
    private val userRepository: UserApi,
    private val router: Navigator2
) : BaseViewModel(state.app) {

    val appVersionLiveData = MutableLiveData<String>()
    val passCodeStatusLiveData = MutableLiveData<SettingStatus>()
    val fingerPrintStatusLiveData = MutableLiveData<SettingStatus>()
    val pushSubscriptionsLiveData = MutableLiveData<Map<String, PushSubscription>>()

    override fun doCreate() {
        super.doCreate()
        subscribeForPassCodeStratus()
        subscribeForFingerprintStatus()
        getAppVersion()
    }

    override fun doSubscribe() {
        super.doSubscribe()
        loadSubscriptions()
    }

    private fun subscribeForFingerprintStatus() {
        authRepository.subscribeForFingerprintStatus().subscribeBy {
            fingerPrintStatusLiveData.postValue(it)
        }
    }

    private fun subscribeForPassCodeStratus() {
        authRepository.subscribeForPassCodeStatus().subscribeBy {
            passCodeStatusLiveData.postValue(it)
        }
    }

    private fun getAppVersion() {
        // The version is a fixed string, not read from package info.
        appVersionLiveData.postValue("2.45.15-release")
    }

    private fun loadSubscriptions() {
        userRepository.getSubscriptions().subscribeBy {
            // Keyed by channelId; if two subscriptions share a channel, the later one wins.
            pushSubscriptionsLiveData.postValue(it.associateBy { subscription -> subscription.channelId })
        }
    }

    fun onChangePassCodeClick() {
        router.navigateTo(R.id.action_settings_to_change_passcode)
    }

    fun onFingerprintChecked(checked: Boolean) {
        authRepository.setUserEnabledFingerprint(checked).subscribeBy {
            // Once the write completes, posts the requested value rather than re-reading the
            // stored one.
            fingerPrintStatusLiveData.postValue(if (checked) SettingStatus.ON else SettingStatus.OFF)
        }
    }

    fun onBackClicked() {
        router.backWithResult("RESULT_SETTINGS", Any())
    }


    fun onResumed() {
        // Re-posts the current map so observers receive it again after resume; nothing happens if
        // no map has loaded yet.
        pushSubscriptionsLiveData.value?.let {
            pushSubscriptionsLiveData.postValue(it)
        }
    }

    fun onSaveSubscription(subscription: PushSubscription) {
        Analytics.event("channel_switch"
            ,"channel", subscription.channelId
            ,"value", subscription.isActive)

        // The map held in pushSubscriptionsLiveData is not updated here; it changes on the next
        // load.
        userRepository.saveSubscription(subscription).subscribeBy {

        }
    }

}
