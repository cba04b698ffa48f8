/*
 * Serializable carrier of the login launch mode, LOGIN by default.
 */
package unnamed

import com.miralio.android.auth.presentation.login.LoginLaunchMode
import java.io.Serializable

data class LoginData(
    val loginLaunchMode: LoginLaunchMode = LoginLaunchMode.LOGIN
) : Serializable
