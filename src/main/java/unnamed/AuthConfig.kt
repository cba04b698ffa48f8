/*
 * Overridable authentication settings: which password validators sign-in and sign-up use, the API
 * base URLs, the scope and the timeout. A subclass replaces any of them by overriding.
 */
package unnamed

import android.content.Context

open class AuthConfig{
    /**
     * Sign-in uses RequiredFieldValidator, while sign-up uses the base PasswordValidator2.
     */
    open fun getSignInPasswordValidator(context: Context): PasswordValidator2 = RequiredFieldValidator(context)
    open fun getSignUpPasswordValidator(context: Context): PasswordValidator2 = PasswordValidator2(context)
    open val apiUrl: String = "https://api.example/v2/api/"
    open val registrationApiUrl: String = "https://api.example/api/"
    open val scope: String = ""
    open val apiTimeout: Long = 30L
}
