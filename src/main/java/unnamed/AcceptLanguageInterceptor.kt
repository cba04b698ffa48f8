package unnamed

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sets the `Accept-Language` header of each request to the app language.
 */
class AcceptLanguageInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // header replaces any existing Accept-Language value.
        val requestBuilder = chain.request()
                .newBuilder()
                .header(
                        "Accept-Language",
                        LocaleInfo.language
                )
        val request = requestBuilder.build()
        return chain.proceed(request)
    }

}
