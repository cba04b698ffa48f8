/*
 * Serializable screen outcome, optionally carrying a result code.
 */
package unnamed

import java.io.Serializable

sealed class ScreenResult : Serializable {

    data class Finish(val resultCode: Int? = null) : ScreenResult()

    @Deprecated(message = "")
    object NoResult : ScreenResult()
}
