/*
 * Bundles a typed result with its tags, an optional destination id and an inclusive flag.
 */
package unnamed

class NavigationResult<R>(
    val controllerTag: String, val resultTag: String,
    val result: R, val destinationId: Int? = null,
    val inclusive: Boolean = false
) : NavControllerTagHolder(controllerTag)
