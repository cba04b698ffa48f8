/*
 * Forwards analytics events to the AppsFlyer SDK through the shared AppsFlyerLib instance; errors
 * become ordinary events without the throwable, and user properties are neither kept nor sent.
 */
package unnamed

import android.app.Application

import com.appsflyer.AppsFlyerLib

class AppsFlyerTracker(
    val app: Application
) : Analytics.Tracker {

    val api = AppsFlyerLib.getInstance()

    override fun event(event: String, params: Map<String, String>) {
        api.logEvent(app, event, params)

    }

    override fun error(event: String, throwable: Throwable, params: Map<String, String>) {
        event(event, params)
    }

    override fun addUserProperties(map: Map<String, Any>) {
        // noop
    }

    override val userProperties: Map<String, Any>
        get() = emptyMap()
}
