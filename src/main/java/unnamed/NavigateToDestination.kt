/*
 * Navigation command for the nav controller tagged controllerTag, which it hands to
 * NavControllerTagHolder. destinationId is the destination resource and args its optional Bundle;
 * screenName and screenArgs are optional extras.
 */
package unnamed

import android.os.Bundle
import androidx.annotation.IdRes

data class NavigateToDestination(
        val controllerTag: String,
        @IdRes val destinationId: Int,
        val args: Bundle?,
        val screenName: String? = null,
        val screenArgs: Map<String, Any>? = null
) : NavControllerTagHolder(controllerTag) {
    /**
     * Labelled NavigateCommand rather than the class name; the Bundle and the map print through
     * their own toString.
     */
    override fun toString(): String {
        return "NavigateCommand(" +
                "controllerTag=$controllerTag, " +
                "destinationId=$destinationId, " +
                "args=$args, " +
                "screenName=$screenName, " +
                "screenArgs=$screenArgs)"
    }

}
