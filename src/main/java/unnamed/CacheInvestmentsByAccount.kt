/*
 * Stores every investment that has a manager account in the shared strategyIdToInvestment map,
 * keyed by that account as Long, then returns the page unchanged.
 */
package unnamed

import io.reactivex.functions.Function

internal object CacheInvestmentsByAccount: Function<PagedResult<Investment>, PagedResult<Investment>> {
    override fun apply(it: PagedResult<Investment>): PagedResult<Investment> {
        for (investment in it.data) {
            // Investments without a manager or account are skipped, and a repeated account keeps
            // the later investment.
            investment.manager?.account?.toLong()?.let { acc -> strategyIdToInvestment.put(acc, investment) }
        }
        return it
    }
}
