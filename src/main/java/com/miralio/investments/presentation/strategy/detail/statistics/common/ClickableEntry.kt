package com.miralio.investments.presentation.strategy.detail.statistics.common

import com.github.mikephil.charting.data.Entry

/**
 * Chart entry that also tells whether it can be clicked.
 */
class ClickableEntry(x: Float, y: Float, val isClickable: Boolean) : Entry(x, y)
