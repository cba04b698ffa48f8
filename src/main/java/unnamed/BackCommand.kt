package unnamed

/**
 * Back navigation command for the nav controller identified by [controllerTag].
 */
internal data class BackCommand(val controllerTag: String) : NavControllerTagHolder(controllerTag)
