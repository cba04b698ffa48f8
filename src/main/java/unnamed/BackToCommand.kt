/*
 * Navigation command holding a destination id and an inclusive flag (false by default);
 * controllerTag is also passed to NavControllerTagHolder.
 */
package unnamed

data class BackToCommand(
        val controllerTag: String,
        val destinationId: Int,
        val inclusive: Boolean = false
) : NavControllerTagHolder(controllerTag)
