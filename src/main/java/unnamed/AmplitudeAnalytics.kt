/*
 * Sends analytics events and errors to the Amplitude SDK. The shared Amplitude instance is
 * initialized once, off the calling thread, when the tracker is built. Each event or error turns
 * its string params into a JSONObject and logs it on Amplitude.getInstance(). User properties are
 * neither stored nor sent.
 */
package unnamed

import android.app.Application
import org.json.JSONObject
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import com.amplitude.api.Amplitude

class AmplitudeAnalytics(private val app: Application, private val apiKey: String) : Analytics.Tracker {

    private fun initAsync() {
        // Initialization runs on a new thread from Schedulers.newThread(). Success and failure are
        // only logged and reported; nothing goes back to the caller.
        Single.fromCallable {
            val client = Amplitude.getInstance()
            client.initialize(app, apiKey)
            client.enableForegroundTracking(app)
            client
        }.subscribeOn(Schedulers.newThread())
                .subscribe({
                    Logger.d(this, "tracker has been initialized: $apiKey")
                }, {
                    Logger.e(this, "Error initializing amplitude tracker has been initialized: $apiKey", it)
                    Analytics.error("init_amplitude", it)
                })
    }

    init {
        initAsync()
    }

    override val userProperties: Map<String, Any>
        get() = emptyMap()

    override fun addUserProperties(map: Map<String, Any>) {
    }

    /**
     * Only the event name and params reach Amplitude; the throwable is not sent.
     */
    override fun error(event: String, th: Throwable, params: Map<String, String>) {
        val json = JSONObject(params)
        Amplitude.getInstance().logEvent(event, json)
    }

    override fun event(event: String, params: Map<String, String>) {
        val json = JSONObject(params)
        Amplitude.getInstance().logEvent(event, json)
    }
}
