/*
 * Translates each navigation command type into the matching NavController call; the when is used
 * as a statement, so a command of any other type is silently ignored.
 */
package unnamed

import androidx.navigation.NavController

class NavigationCommandExecutor {

    fun execute(command: NavControllerTagHolder, controller: NavController) {
        when (command) {
            is NavigateToDestination -> controller.navigateSafe(
                command.destinationId,
                command.args
            )

            is BackCommand -> controller.navigateUp()

            is BackToCommand -> controller.popBackStack(command.destinationId, command.inclusive)

            is BackOrNavigateCommand -> if (!controller.popBackStack(command.destinationId, false))
                // popBackStack returns false when the destination is not on the back stack, so the
                // screen is opened fresh instead.
                controller.navigateSafe(command.destinationId, command.args)

            is NavigationResult<*> -> when (val destinationId = command.destinationId) {
                null -> {
                    controller.navigateUp()
                }
                else -> {
                    controller.popBackStack(destinationId.toInt(), command.inclusive)
                }
            }
        }
    }
}
