package unnamed

/** The strategies repository as the screens and factories name it; InvestmentsRepository is it. */
interface StrategyRepository : TradingApi
