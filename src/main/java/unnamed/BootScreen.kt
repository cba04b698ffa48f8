package unnamed

import com.google.gson.JsonParser

/**
 * Where boot sends the app: force update when the remote config names a lowest supported version
 * above the installed one, the main screen for a restored session, get started for a visitor.
 */
enum class BootScreen {
    FORCE_UPDATE, GET_STARTED, MAIN;

    companion object {
        /** Remote-config field with the lowest app version that the back end still serves. */
        const val KEY_MIN_APP_VERSION = "min_app_version"

        fun next(user: AuthUser?, remoteConfigJson: String?, appVersion: String): BootScreen = when {
            isUpdateRequired(remoteConfigJson, appVersion) -> FORCE_UPDATE
            user != null && user.isAuthorized -> MAIN
            else -> GET_STARTED
        }

        /**
         * Versions are compared number by number, so "1.10" is above "1.9"; a suffix such as
         * "-release" counts as 0. No field, or a config that is not JSON, requires nothing.
         */
        fun isUpdateRequired(remoteConfigJson: String?, appVersion: String): Boolean {
            val json = remoteConfigJson ?: return false
            val minVersion = try {
                JsonParser.parseString(json).takeIf { it.isJsonObject }?.asJsonObject
                    ?.get(KEY_MIN_APP_VERSION)?.takeIf { it.isJsonPrimitive }?.asString
            } catch (e: Exception) {
                null
            } ?: return false
            return compareVersions(minVersion, appVersion) > 0
        }

        private fun compareVersions(a: String, b: String): Int {
            val left = a.split('.', '-').map { it.toIntOrNull() ?: 0 }
            val right = b.split('.', '-').map { it.toIntOrNull() ?: 0 }
            for (i in 0 until maxOf(left.size, right.size)) {
                val diff = left.getOrElse(i) { 0 } - right.getOrElse(i) { 0 }
                if (diff != 0) return diff
            }
            return 0
        }
    }
}
