package unnamed

/**
 * Values for strategies ([Investment], drawdown, open trades) kept in maps outside the strategy
 * class, keyed by the strategy account id.
 */
val strategyIdToDrawdown: MutableMap<Long, MonthlySummary> = linkedMapOf()

val strategyIdToInvestment: MutableMap<Long, Investment?> = linkedMapOf()

val strategyIdToOpenTrades: MutableMap<Long, Int?> = linkedMapOf()

/**
 * When account is null, reads return null and writes are silently ignored.
 */
var Strategy.investment: Investment?
    get() = account?.let { strategyIdToInvestment[it.toLong()] }
    set(value) {
        account?.let { strategyIdToInvestment[it.toLong()] = value }
    }

var Strategy.openTrades: Int?
    get() = account?.let { strategyIdToOpenTrades[it.toLong()] }
    set(value) {
        account?.let { strategyIdToOpenTrades[it.toLong()] = value }
    }

fun Strategy.getUrl(baseUrl: String?): String {
    // A null baseUrl falls back to the fixed host, and a null account is rendered as the text
    // "null".
    return "${baseUrl ?: "https://social-trading.example"}/strategy/$account"
}
