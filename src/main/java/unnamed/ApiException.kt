package unnamed

import java.io.IOException

/**
 * An error answer of the back end, raised by ResponseErrorInterceptor through ApiErrorFactory. The
 * message is the back end's message text, or the description when there is none; details hold the
 * back end's field errors.
 */
open class ApiException @JvmOverloads constructor(
    val statusCode: Int,
    val code: String?,
    message: String? = null,
    val details: Map<String, List<String>>? = null,
    description: String? = message
) : IOException(description) {

    /**
     * The text to show the user: the message, or else the field errors joined; null when there is
     * neither.
     */
    open val humanReadableMessage: String?
        get() = message?.takeIf { it.isNotBlank() }
            ?: details?.values?.flatten()?.joinToString()?.takeIf { it.isNotBlank() }
}
