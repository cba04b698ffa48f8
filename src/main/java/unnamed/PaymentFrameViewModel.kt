/*
 * Builds the configuration for a web payment frame from the operation type, a feature URL, the
 * user's JWT and the device id, and publishes it through configLive. reloadConfig is the single
 * path that builds it. It runs on subscription, on a result under "RC_KYC", after the user is
 * fetched again, and from the KYC permission callback. When the type is neither deposit nor
 * withdrawal, the URL is missing or no token exists, it calls router.back() instead of posting.
 * The other handlers pass on frame actions: file downloads, analytics events and completion.
 */
package unnamed

import android.app.DownloadManager
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import com.miralio.investments.R
import com.miralio.investments.presentation.payments.frame.PaymentsFrameFragment
import java.util.Locale
import unnamed.PaymentMethod.OperationType

class PaymentFrameViewModel(
        val router: Navigator,
        val state: AppState,
        val type: OperationType,
        val userRepository: UserApi,
        val deviceUtils: DeviceIdProvider,
        private val downloadManager: DownloadManager
) : BaseViewModel(state.app) {

    val configLive = MutableLiveData<Config>()

    data class Config(
            @StringRes val titleRes: Int,
            val path: String,
            val jwtToken: String,
            val mode: String = "st",
            val baseUrl: String,
            val language: String = Locale.getDefault().language,
            val historyCallback: String = "/history_route",
            val depositCallback: String = "/deposit_route",
            val withdrawalCallback: String = "/withdrawal_route",
            val deviceId: String,
    )

    init {
        // Registered in init, so any result delivered under "RC_KYC" while this view model exists
        // rebuilds the config.
        router.setResultListener("RC_KYC", NavigationResultListener { reloadConfig() })
    }

    private fun reloadConfig() {
        val path = when (type) {
            OperationType.DEPOSIT -> "/deposit"
            OperationType.WITHDRAWAL -> "/withdrawal"
            else -> null
        }
        val baseUrl = state.features?.featurePaymentFrame?.url

        // Any type other than DEPOSIT or WITHDRAWAL gives a null path, so the screen is left
        // before the token is read.
        if (path == null || baseUrl == null) {
            router.back()
            return
        }

        val token = state.authUser.jwtToken
        if (token == null) {
            router.back()
            return
        }

        @StringRes
        val titleRes = when (type) {
            OperationType.DEPOSIT -> R.string.wallet_action_make_deposit
            OperationType.WITHDRAWAL -> R.string.transactions_button_withdraw
            else -> R.string.finances_web_payment_title
        }

        // Only the title, path, token, baseUrl and deviceId vary here; mode, language and the
        // three callback routes keep their defaults, and language comes from the default Locale
        // when the object is built.
        val config = Config(titleRes, path, token, baseUrl = baseUrl, deviceId = deviceUtils.id)
        // The token is masked so that it never reaches the log
        Logger.log(this, "config: {}", config.copy(jwtToken = "***"))
        // postValue can be called off the main thread; if several configs are posted before
        // delivery, observers get only the last one.
        configLive.postValue(config)
    }

    override fun doSubscribe() {
        reloadConfig()
    }

    fun onRefreshAuth() {
        // reloadConfig runs only when getUser emits, and then reads the token again from
        // state.authUser.
        userRepository.getUser().map { state.authUser.with(it) }.subscribeBy {
            reloadConfig()
        }
    }

    fun onKycRequired(fragment: PaymentsFrameFragment) {
        fragment.activity?.let { act ->
            KycPermissionGate.withKycPermissions(
                    viewModelFactory, act, *PersonalDataType.values(),
                    callback = { reloadConfig() },
            )
        }
    }

    fun onComplete() {
        router.back()
    }

    fun downloadFile(url: String) {
        FileDownloader.downloadFileFromUrl(url, downloadManager, string(com.zopim.android.sdk.R.string.app_name))
    }

    fun onAmplitudeEvent(payload: Map<String, Any>?) {
        try {
            val data = payload?.get("data")
            val event = payload?.get("event")

            Logger.log(this, "onAmplitudeEvent: {}", event)
            // The event is forwarded only when the payload holds a String "event" and a Map
            // "data"; otherwise only the log line runs, and any exception is printed, not thrown.
            if (event is String && data is Map<*, *>) {
                @Suppress("UNCHECKED_CAST")
                Analytics.event(event, data as Map<String, Any?>)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
