package unnamed

import io.reactivex.Single
import retrofit2.Response

/** Sign-in, registration and e-mail check against the back end (LegacyAuthRepository). */
interface LoginService {

    fun login(email: String, password: String): Single<AuthorizedUser>

    fun refresh(user: AuthorizedUser): Single<AuthorizedUser>

    fun registration(email: String, password: String, countryCode: String, language: String): Single<AuthorizedUser>

    fun validateEmail(email: String): Single<Response<Void>>
}
