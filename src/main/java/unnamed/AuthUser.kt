/*
 * Adds login credentials and a JWT to the inherited profile fields, and copies data in from other
 * objects. apply takes every field from another AuthUser, while with takes only profile fields
 * from a plain UserProfile and returns this same instance so calls can be chained.
 */
package unnamed

class AuthUser : UserProfile() {

    var login: String? = null

    var password: String? = null

    var jwtToken: String? = null

    fun apply(from: AuthUser) {
        super.apply(from)

        login = from.login
        password = from.password
        jwtToken = from.jwtToken
        firstName = from.firstName
        lastName = from.lastName
    }

    /**
     * A token alone is not enough: uid must also be set.
     */
    val isAuthorized get() = jwtToken != null && uid != null

    override fun toString(): String {
        // The password and token print as *** when set, so they stay out of logs.
        return "AuthUser(login=$login, password=${if (password != null) "***" else null}, jwtToken=${if (jwtToken != null) "***" else null})"
    }

    fun with(from: UserProfile): AuthUser {
        this.securityType = from.securityType
        this.email = from.email
        this.phone = from.phone
        this.id = from.id
        this.hasDeposit = from.hasDeposit
        this.firstName = from.firstName
        this.lastName = from.lastName
        this.country = from.country
        this.agreement = from.agreement
        this.kyc = from.kyc
        return this
    }
}
