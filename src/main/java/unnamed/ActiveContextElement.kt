package unnamed

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.CoroutineContext

interface ActiveContextElement : CoroutineContext.Element {

    /**
     * The companion is the context key, so context[ActiveContextElement] finds this element.
     */
    companion object KEY : CoroutineContext.Key<ActiveContextElement> {
        init {
            // Makes sure the exception handler key is loaded along with this key
            CoroutineExceptionHandler
        }
    }

    val isActive: Boolean
}
