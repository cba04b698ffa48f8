/*
 * Pairs an input string with a map of its translated strings.
 */
package unnamed

data class StrategyDescriptionTranslation(
    val input: String,
    val translated: Map<String, String>
)
