/*
 * Implements LoginService on top of InvestmentApi. Login and registration send the credentials
 * with headers from the afcHeaders supplier. Each then maps the OAuth response into an AuthToken
 * and pairs it with the email in an AuthorizedUser. The suppliers run when the Single is
 * subscribed, not at construction. Refresh makes no network call.
 */
package unnamed

import java.util.concurrent.Callable
import retrofit2.Response
import io.reactivex.Single
import io.reactivex.functions.Function

@Deprecated("Move to AuthRepository")
class LegacyAuthRepository(
    private val api: InvestmentApi,
    private val afcHeaders: () -> AfcHeaders,
    private val partner: () -> AppsFlyerInfo
) : LoginService {
    override fun login(email: String, password: String): Single<AuthorizedUser> {
        // fromCallable defers afcHeaders() until subscription, so each subscription reads the
        // headers at that moment.
        return Single.fromCallable(afcHeaders)
            .flatMap { headers ->
                api.auth(OAuthTokenRequest(email, password), headers)
            }
            .map(ResponseToToken)
            .map(TokensToUser(email))
    }

    override fun refresh(user: AuthorizedUser): Single<AuthorizedUser> {
        // Returns the given user unchanged, so the tokens are not renewed.
        return Single.just(user)
    }

    override fun registration(email: String, password: String, countryCode: String, language: String): Single<AuthorizedUser> {
        // partner is read inside the callable, at subscription time. afcHeaders is read inside
        // flatMap, after the request object is built.
        return Single.fromCallable { OAuthRegistrationRequest(email, password, language, countryCode, partner.invoke()) }
            .flatMap { data -> api.registration(data, afcHeaders()) }
            .map(ResponseToTokenRegistration)
            .map(TokensToUserRegistration(email))
    }

    override fun validateEmail(email: String): Single<Response<Void>> {
        // The request object is built lazily. The raw Response is returned, so callers must check
        // the HTTP status themselves.
        return Single.fromCallable(EmailValidationCallable(email))
            .flatMap { request -> api.validateEmail(request) }
    }

    private object ResponseToToken : Function<OAuthTokenResponse, AuthToken> {
        override fun apply(t: OAuthTokenResponse): AuthToken {
            return AuthToken(t.accessToken, t.refreshToken)
        }
    }

    private class TokensToUser(val email: String) : Function<AuthToken, AuthorizedUser> {
        override fun apply(t: AuthToken): AuthorizedUser {
            return AuthorizedUser(email, t)
        }
    }

    private object ResponseToTokenRegistration : Function<OAuthTokenResponse, AuthToken> {
        override fun apply(t: OAuthTokenResponse): AuthToken {
            return AuthToken(t.accessToken, t.refreshToken)
        }
    }

    private class TokensToUserRegistration(val email: String) : Function<AuthToken, AuthorizedUser> {
        override fun apply(t: AuthToken): AuthorizedUser {
            return AuthorizedUser(email, t)
        }
    }

    private class EmailValidationCallable(val email: String) : Callable<EmailValidationRequest> {
        override fun call(): EmailValidationRequest {
            return EmailValidationRequest(email)
        }
    }

}
