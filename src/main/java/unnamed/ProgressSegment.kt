package unnamed

/**
 * One segment of a multi-segment progress bar: its share (in percent of the bar) and its colour.
 */
data class ProgressSegment(
    val progress: Int,
    val color: Int,
)
