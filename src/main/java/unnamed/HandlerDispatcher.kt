/*
 * Posts blocks to one Android Handler and has an immediate mode that skips posting when the caller
 * already runs on that handler's looper. Each non-immediate instance builds an immediate twin in
 * init, and the twin points at itself, so the chain stops there. Equality and hash depend only on
 * handler identity, so the twins compare equal.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import kotlin.coroutines.CoroutineContext

internal class HandlerDispatcher(
    private val handler: Handler, private val name: String?, private val immediate: Boolean
) : BaseScreen(), ScreenContract {
    @Volatile
    private var _immediate: HandlerDispatcher? = if (immediate) this else null

    // A non-immediate dispatcher keeps an immediate counterpart for the same handler
    init {
        if (_immediate == null) {
            _immediate = HandlerDispatcher(handler, name, true)
        }
    }

    /**
     * Returns false only in immediate mode on the handler's own looper, and true in every other
     * case.
     */
    override fun isDispatchNeeded(context: CoroutineContext): Boolean = !immediate || Looper.myLooper() != handler.looper

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }
    
    override fun equals(other: Any?): Boolean = other is HandlerDispatcher && other.handler === handler
    override fun hashCode(): Int  = System.identityHashCode(handler)
    override fun toString(): String = name?.let { if(immediate) "$it [immediate]" else it } ?: handler.toString()
}
