/*
 * Holds the last foreground interaction time in a concurrent map kept only in memory.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

class InMemoryForegroundStorage : ForegroundTimeStorage {
    val storageMap: ConcurrentHashMap<String, Any> = ConcurrentHashMap()
    override fun getLastForegroundTime(): InteractionTime? {
        val obj = storageMap.get(KEY_FOREGROUND_TIME)
        // Anything under the key that is not an InteractionTime reads as null.
        return if (obj is InteractionTime) obj else null
    }

    override fun saveLastForegroundTime(interactionTime: InteractionTime?) {
        if (interactionTime != null) {
            storageMap.put(KEY_FOREGROUND_TIME, interactionTime)
        } else {
            // Saving null clears the entry, since a ConcurrentHashMap accepts no null values.
            storageMap.remove(KEY_FOREGROUND_TIME)
        }
    }

    companion object {
        const val KEY_FOREGROUND_TIME = "FOREGROUND_TIME"
    }
}
