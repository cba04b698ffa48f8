/*
 * A function object given to the strategy adapter; it passes the tapped strategy and the filter
 * that produced the list to the view model.
 */
package com.miralio.investments.presentation.calendar.event

import unnamed.Strategy

class StrategyClickHandler(
    private val observer: RelatedStrategiesObserver,
    private val filter: Strategy.Filter
) : (Strategy) -> Unit {
    override fun invoke(strategy: Strategy) {
        observer.viewModel.onStrategyClicked(strategy, filter)
    }
}
