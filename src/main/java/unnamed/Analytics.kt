/*
 * Forwards analytics events, errors and user properties from one shared instance to every
 * registered tracker, and the companion routes its static calls to that instance. Add trackers and
 * an optional interceptor before sending; both setters return the instance so calls can chain.
 * Event arguments become a string map, pass through the interceptor, then reach each tracker in
 * the order they were added.
 */
package unnamed

import android.content.Intent
import android.os.Looper
import java.io.PrintWriter
import java.io.StringWriter

class Analytics {

    companion object {

        private val INSTANCE = Analytics()

        fun get(): Analytics = INSTANCE

        fun withInterceptor(interceptor: Interceptor): Analytics = INSTANCE.withInterceptor(interceptor)

        fun addTracker(tracker: Tracker): Analytics = INSTANCE.addTracker(tracker)

        fun addUserProperties(props: Map<String, Any>) = INSTANCE.addUserProperties(props)

        /**
         * The event is named after the new screen, and the screen being left is sent as
         * screen_name.
         */
        fun eventWithPreviousScreen(
            newScreen: String,
            previousScreen: String
        ) = event(newScreen, mapOf("screen_name" to previousScreen))

        /**
         * For example, activateScreen("settings") sends the event settings_activated with no
         * parameters.
         */
        fun activateScreen(newScreen: String) = event("${newScreen}_activated")

        fun error(event: String, th: Throwable, vararg keyValues: Any?) =
            INSTANCE.error(event, th, *keyValues)

        fun event(event: String, vararg keyValues: Any?) =
            INSTANCE.event(event, *keyValues)

        fun event(event: String, args: Map<String, Any>) =
            INSTANCE.event(event, args)

        fun getUserProperties() = INSTANCE.getUserProperties()

    }

    interface Tracker {

        fun addUserProperties(props: Map<String, Any> = emptyMap())

        fun error(event: String, ex: Throwable, args: Map<String, String>)

        fun event(event: String, args: Map<String, String>)

        val userProperties: Map<String, Any>

    }

    interface Interceptor {
        fun intercept(params: MutableMap<String, String>)
    }

    /**
     * Only one interceptor is held, and a later withInterceptor call replaces it.
     */
    private var interceptor: Interceptor? = null
    private val trackers = ArrayList<Tracker>()

    fun withInterceptor(interceptor: Interceptor) = this.also { this.interceptor = interceptor }

    fun addTracker(tracker: Tracker) = this.also { trackers += tracker }

    fun addUserProperties(props: Map<String, Any>) {
        trackers.forEach { it.addUserProperties(props) }
    }

    fun getUserProperties(): Map<String, Any> {
        val result = HashMap<String, Any>()
        // When several trackers share a key, the tracker added last wins because putAll
        // overwrites.
        trackers.forEach { result.putAll(it.userProperties) }
        return result
    }

    fun event(event: String, vararg keyValues: Any?) {
        // With no trackers, the arguments are never converted. Conversion failures are logged, not
        // thrown.
        if (trackers.isEmpty()) return
        try {
            event(event, keyValues.toMap())
        } catch (e: Exception) {
            Logger.log(this, "error", e)
        }
    }

    /** Sends a screen's event under the screen's tag. */
    fun event(event: ScreenEvent) = event(event.screenName.tag)

    /**
     * Each intent field is passed as a name followed by its value, and a field the intent lacks
     * goes in as null.
     */
    fun event(event: String, intent: Intent) {
        with(intent) {
            event(
                event,
                "intent_action", action,
                "intent_package", `package`,
                "intent_scheme", scheme,
                "intent_data", dataString,
                "intent_type", type
            )
        }
    }

    fun event(event: String, args: Map<String, Any>) {
        Logger.d("ANALYTICS", "event=$event params=$args")
        try {
            // Each tracker gets its own string copy of the arguments, so interceptor changes for
            // one tracker never reach the next. An exception from any tracker skips the trackers
            // after it.
            trackers.forEach { tracker ->
                val allParams = args.mapValues { it.value.toString() }.toMutableMap()

                intercept(allParams)

                Logger.log(this, "\ntrack event:\n   event={},\n   params={},\n   tracker={}", event, allParams, tracker)
                tracker.event(event, allParams)
            }
        } catch (e: Exception) {
            Logger.log(this, "error", e)
            Logger.e(this, "error", e)
        }
    }

    fun error(event: String, th: Throwable, vararg keyValues: Any?) {
        try {
            // With no trackers, the error is only printed to standard error.
            if (trackers.isEmpty()) { th.printStackTrace(); return }
            val params = keyValues.toMap()
            params["text"] = event
            // Class.toString() gives "class " followed by the full name, and a null message
            // becomes the string "null".
            params["type"] = th::class.java.toString()
            params["message"] = th.message.toString()
            try {
                val exstack = th.stackTrace
                // The main thread's current stack is searched first for a frame whose class name
                // ends with Fragment or Activity. The throwable's own stack is searched only if
                // none matches.
                val currentOnUiStack = Looper.getMainLooper().thread.stackTrace
                var st = currentOnUiStack
                    .indexOfFirst { it.className.endsWith("Fragment") || it.className.endsWith("Activity") }
                    .run { if (this != -1) currentOnUiStack.getOrNull(this) else null }
                if (st == null) {
                    st = exstack.indexOfFirst {
                        it.className.endsWith("Fragment") || it.className.endsWith("Activity")
                    }.run {
                        if (this != -1) exstack.getOrNull(this) else null
                    }
                }
                if (st != null) {
                    params["lineNumber"] = st.lineNumber.toString()
                    params["methodName"] = st.methodName
                    params["className"] = st.className
                    params["fileName"] = st.fileName
                } else {
                    // When neither stack has such a frame, the whole trace is sent instead of a
                    // single location.
                    params["stacktrace"] = th.getStacktrace()
                }
            } catch (e: Throwable) {
                // no op
            }
            // Unlike event, the interceptor runs once here, and all trackers share this one map.
            intercept(params)
            // For example, error("load", th) reaches the trackers as error_load.
            trackers.forEach { it.error("error_$event", th, params) }
        } catch (e: Exception) {
            Logger.log(this, "error", e)
        }
    }

    private fun Throwable.getStacktrace() : String {
        val sw = StringWriter()
        // Autoflush ensures everything printed is in the StringWriter before its buffer is read.
        val pw = PrintWriter(sw, true)
        printStackTrace(pw)
        return sw.buffer.toString()
    }

    /**
     * Returns the same map, left unchanged when no interceptor is set.
     */
    private fun intercept(params: MutableMap<String, String>) =
        params.apply { interceptor?.intercept(this) }

    private fun Array<out Any?>.toMap() = MapBuilder.asMap(*this).toMutableMap()

}
