package unnamed

import java.io.Serializable

/**
 * A strategy's trading reliability as calculated now: its level group and, each out of its
 * maximum, the reliability level, the safety score, the value-at-risk score, the extent score and
 * the trading days. current is null while nothing has been calculated yet.
 */
data class TradingReliabilityTotals(
    val current: TradingReliabilityCurrent?,
) : Serializable {

    data class Score(val value: Int, val max: Int) : Serializable

    data class TradingReliabilityCurrent(
        val group: Manager.ReliabilityGroup,
        val reliabilityLevel: Score,
        val safetyScore: Score,
        val varScore: Score,
        val extentScore: Score,
        val tradingDays: Score,
    ) : Serializable
}
