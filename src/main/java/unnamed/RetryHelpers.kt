/*
 * Rx retry helpers. retryExponential passes a Completable's errors to retryWithDelay, which waits
 * 2^n × step ms before retry n.
 */
package unnamed

import io.reactivex.Completable
import io.reactivex.Flowable
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import kotlin.math.pow

fun Completable.retryExponential(attemptsCount: Int, step: Int = 250): Completable {
    return retryWhen { throwableFlowable: Flowable<Throwable> ->
        retryWithDelay(
                throwableFlowable,
                attemptsCount,
                step
        )
    }
}

// Retries with an exponentially growing delay; gives up on UnknownHostException or after attemptsCount retries
fun retryWithDelay(
        errors: Flowable<Throwable>,
        attemptsCount: Int,
        step: Int = 250
): Flowable<Long> {
    // For example, with attemptsCount 3 and step 250, retries wait 500, 1000 and 2000 ms. The
    // fourth error pairs with 4, which exceeds 3, so it is rethrown.
    return errors.zipWith(
            Flowable.range(1, attemptsCount + 1), { error, retryCount ->
        " :: retryWithDelay: xxx retryCount=$retryCount"
        if (error !is UnknownHostException && retryCount <= attemptsCount) {
            retryCount
        } else {
            throw error
        }
    }).flatMap({ Flowable.timer(2.0.pow(it).toLong() * step, TimeUnit.MILLISECONDS) })
}
