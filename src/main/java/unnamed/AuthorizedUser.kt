/*
 * Pairs an email with its token and reads the JWT "sub" claim from the access token each time uuid
 * is read.
 */
package unnamed

import com.auth0.android.jwt.JWT

data class AuthorizedUser(
        val email: String,
        val token: AuthToken
) {

    val uuid: String? get() = JWT(token.accessToken).claims["sub"]?.asString()
}
