/*
 * Supplies the stop status it was given as the Single's value after the Completable finishes.
 */
package unnamed

import java.util.concurrent.Callable

internal class ReturnStoppedInvestment(val inv: Investment.ActionStatus): Callable<Investment.ActionStatus> {
    override fun call(): Investment.ActionStatus = inv
}
