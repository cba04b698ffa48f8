/*
 * Holds an email and a password together as one value with structural equality.
 */
package unnamed

data class UserCredential(
    val email: String,
    val password: String
)
