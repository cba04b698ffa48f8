/*
 * Carries destination id and optional Bundle arguments; controller tag also goes to the
 * superclass.
 */
package unnamed

import android.os.Bundle

data class BackOrNavigateCommand(
        val controllerTag: String,
        val destinationId: Int,
        val args: Bundle?
) : NavControllerTagHolder(controllerTag)
