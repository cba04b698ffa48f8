/*
 * Holds a chart marker's message text and its background colour.
 */
package unnamed

internal data class LinearChartData(
    val markerMessage: String,
    val markerBackgroundColour: Int
)
