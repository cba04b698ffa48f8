/*
 * OkHttp interceptor that adds a JWT Authorization header plus JSON Accept and Content-Type
 * headers. When the call throws an ApiException that looks like an expired token, it retries once
 * with a refreshed token. Subclasses supply the current token and the refresh. intercept calls
 * getToken first, and only a non-null token leads to added headers and a possible retry. Requests
 * without a token pass through unchanged.
 */
package unnamed

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

abstract class TokenAuthInterceptor : Interceptor {
    companion object {
        /**
         * Ошибки в поле [error] http ошибки 401 или 403, для которых идет повторный запрос уже после обновления токена
         */
        const val ERROR_CODE_REVOKED_TOKEN = "REVOKED_TOKEN"
        const val ERROR_CODE_INVALID_TOKEN = "INVALID_TOKEN"
        const val ERROR_CODE_AUTH_FAILED = "authentication_failed"


        @JvmField
        val TOKEN_EXPIRED_ERROR_CODES =
                listOf(ERROR_CODE_REVOKED_TOKEN, ERROR_CODE_INVALID_TOKEN, ERROR_CODE_AUTH_FAILED)
    }

    abstract fun getToken(): String?

    abstract fun getRefreshToken(expiredToken: String): String?

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        val token = getToken()
        return if (token != null) {
            val authorizedRequest = originalRequest.addHeaders(token)
            try {
                chain.proceed(authorizedRequest)
            } catch (e: ApiException) {
                val urlString = originalRequest.url.toString()
                // Auth, registration and token endpoints are never retried, even on an
                // expired-token error. Matching is by substring of the full URL string, query
                // included.
                val isNonRetryCase = urlString.contains("v2/auth")
                        || urlString.contains("v2/registration")
                        || urlString.contains("v1/auth/token") // выход из различных согласований

                // TODO По возможности переделать на код ошибки
                val isTokenExpiredErrorCase = (e.statusCode == 401 || e.statusCode == 403)
                        && ((e.message?.contains("expired", true)
                        ?: false) || isExpiredTokenError(e.code) || isExpiredTokenError(e.message))

                if (isNonRetryCase || !isTokenExpiredErrorCase) {
                    throw e
                }

                // try one more time with the refreshed token
                proceedWithRefreshToken(chain, originalRequest, token)
            }
        } else {
            chain.proceed(originalRequest)
        }
    }

    /**
     * A null code or message counts as no match.
     */
    private fun isExpiredTokenError(error: String?): Boolean =
            error?.anItemMatchesIgnoreCase(TOKEN_EXPIRED_ERROR_CODES) ?: false

    private fun String.anItemMatchesIgnoreCase(list: List<String>): Boolean {
        list.forEach {
            if (contains(it, true)) {
                return true
            }
        }
        return false
    }

    private fun proceedWithRefreshToken(
        chain: Interceptor.Chain,
        originalRequest: Request,
        token: String
    ): Response {
        // A null refresh result surfaces as an IOException. The retry happens once, and a failure
        // from it propagates uncaught.
        val refreshedToken = getRefreshToken(token) ?: throw IOException("Token refresh failed")
        val authorizedRequest = originalRequest.addHeaders(refreshedToken)
        return chain.proceed(authorizedRequest)
    }

    private fun Request.addHeaders(token: String?): Request {
        return newBuilder().apply {
            // Example: token abc yields the header "Authorization: JWT abc".
            addHeader("Accept", "application/json")
            addHeader("Content-Type", "application/json")
            addHeader("Authorization", "JWT $token")
        }.build()
    }
}
