package unnamed

/** Query of the partner link for one strategy. */
class StrategyLinkRequest : QueryParams<StrategyLinkRequest>() {

    fun withStrategyId(strategyId: Long): StrategyLinkRequest = withParam("strategy", strategyId)
}
