/*
 * A ScreenResult subtype that carries a single Strategy.
 */
package unnamed

class StrategyState(val strategy: Strategy): ScreenResult()
