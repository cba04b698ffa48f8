/*
 * OkHttp interceptor that attaches one fixed Basic credential to each outgoing request.
 */
package unnamed

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.Credentials

/**
 * Adds a Basic Auth "Authorization" header to every request
 */
class BasicAuthInterceptor(amplitudeApiKey: String, skPref: String, skSuf: ByteArray) : Interceptor {

    /**
     * Built once at construction: the password is skPref followed by skSuf decoded with the
     * platform default charset.
     */
    private val credentials: String = Credentials.basic(amplitudeApiKey, skPref + String(skSuf))



    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any Authorization value the request already carries.
        val request = chain.request().newBuilder()
            .header("Authorization", credentials)
            .build()
        return chain.proceed(request)
    }

}
