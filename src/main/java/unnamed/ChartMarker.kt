package unnamed

/**
 * The text and background colour of the marker shown over a highlighted chart point.
 */
data class ChartMarker(
    val text: String,
    val color: Int,
) {
    val markerMessage: String get() = text
    val markerBackgroundColour: Int get() = color
}
