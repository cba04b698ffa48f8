/*
 * Supplies the start request it was given as the Single's value after the Completable finishes.
 */
package unnamed

import java.util.concurrent.Callable

internal class ReturnStartedInvestment(val inv: Investment.TopUpRequest) : Callable<Investment.TopUpRequest> {
    override fun call(): Investment.TopUpRequest = inv
}
