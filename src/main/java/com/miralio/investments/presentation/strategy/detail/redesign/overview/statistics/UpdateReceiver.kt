/*
 * Serves as the collector for the shared update event flow: only the value 0 triggers a refresh,
 * so any other code passes through with no effect.
 */
package com.miralio.investments.presentation.strategy.detail.redesign.overview.statistics

import com.miralio.investments.presentation.strategy.detail.statistics.StatisticsViewModel
import unnamed.EventCollector

/**
 * Refreshes the statistics when the shared update event emits 0.
 */
internal class UpdateReceiver(private val viewModel: StatisticsViewModel) : EventCollector<Int> {

    override suspend fun emit(value: Int) {
        when (value) {
            0 -> viewModel.refresh()
        }
    }
}
