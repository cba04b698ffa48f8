package unnamed

import android.view.animation.DecelerateInterpolator

/** The pie chart's appearance sweep (PieChartView): fast at first, slowing down to the full circle. */
class SweepInterpolator : DecelerateInterpolator()
