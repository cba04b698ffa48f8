/*
 * Creates a new throwable that wraps a given one through a reflective constructor. The kind picks
 * the arguments: message and cause, cause only, or none followed by initCause.
 */
package unnamed

import java.lang.reflect.Constructor

class ThrowableFactory(
    private val kind: Int,
    private val constructor: Constructor<*>,
) : (Throwable) -> Throwable? {

    override fun invoke(e: Throwable): Throwable? {
        return when (kind) {
            // If the constructor fails, null is returned instead of an exception being thrown.
            0 -> runCatching { constructor.newInstance(e.message, e) as Throwable }.getOrNull()
            1 -> runCatching { constructor.newInstance(e) as Throwable }.getOrNull()
            2 -> runCatching { constructor.newInstance() as Throwable }.getOrNull()?.also {
                it.initCause(e)
            }
            else -> throw NullPointerException()
        }
    }

}
