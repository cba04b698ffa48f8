package unnamed

import java.io.Serializable

/**
 * Serializable so it can travel in a Bundle. Defaults to LOGIN mode.
 */
data class LoginData(
    val loginLaunchMode: LoginLaunchMode = LoginLaunchMode.LOGIN
) : Serializable
