package unnamed

import io.reactivex.Single
import java.util.concurrent.ConcurrentHashMap

/**
 * Base of the caching repositories: answers of the wrapped source are kept in memory under a key
 * for some seconds. A timeout of -1 keeps an answer until the process ends, 0 does not keep it.
 * Errors are never kept.
 */
abstract class BaseRepository {

    protected fun <T : Any> cachable(id: String, source: Single<T>, timeoutSeconds: Int): Single<T> =
        source.cached(id, timeoutSeconds)

    protected fun <T : Any> Single<T>.cached(id: String, defaultTimeoutSeconds: Int): Single<T> =
        cached(this, id, defaultTimeoutSeconds, defaultTimeoutSeconds) { false }

    /**
     * Keeps the answer for defaultTimeoutSeconds, or for conditionTimeoutSeconds when condition
     * holds for it.
     */
    protected fun <T : Any> cached(
        source: Single<T>,
        id: String,
        defaultTimeoutSeconds: Int,
        conditionTimeoutSeconds: Int,
        condition: (T) -> Boolean
    ): Single<T> = Single.defer {
        @Suppress("UNCHECKED_CAST")
        val entry = cache[id]?.takeIf { it.isValid() }?.value as T?
        entry?.let { Single.just(it) } ?: source.doOnSuccess { value ->
            val timeout = if (condition(value)) conditionTimeoutSeconds else defaultTimeoutSeconds
            if (timeout != 0) cache[id] = Entry(value, timeout, System.currentTimeMillis())
        }
    }

    private class Entry(val value: Any, val timeoutSeconds: Int, val time: Long) {
        fun isValid() = timeoutSeconds < 0 || System.currentTimeMillis() - time < timeoutSeconds * 1000L
    }

    companion object {
        private val cache = ConcurrentHashMap<String, Entry>()

        /** Forgets every kept answer (for example when the user changes). */
        @JvmStatic
        fun clearCache() = cache.clear()
    }
}
