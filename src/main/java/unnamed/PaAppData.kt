/*
 * Pairs an app's package name with its oneLinkUrl value.
 */
package unnamed

data class PaAppData(
    val packageName: String,
    val oneLinkUrl: String
)
