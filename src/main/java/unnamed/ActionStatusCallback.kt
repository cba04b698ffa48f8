/*
 * Adapts an RxJava success-or-error callback so that a plain consumer always receives a status.
 */
package unnamed

import java.util.Date
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer

class ActionStatusCallback(
    private val consumer: Consumer<Investment.ActionStatus>
) : BiConsumer<Investment.ActionStatus, Throwable> {
    override fun accept(actionStatus: Investment.ActionStatus?, error: Throwable?) {
        // The error is dropped, and a null status becomes a placeholder stamped with the current
        // time.
        consumer.accept(actionStatus ?: Investment.ActionStatus("", "", Date(), null))
    }
}
