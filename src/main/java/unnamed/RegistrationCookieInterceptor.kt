/*
 * Adds selected analytics user properties as one Cookie header to requests whose encoded path
 * contains "registration"; other requests pass through unchanged.
 */
package unnamed

import java.io.IOException
import java.net.URLEncoder
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Adds the UTM, keywords and country user properties as cookies to registration requests.
 */
class RegistrationCookieInterceptor(val viewModel: AppsFlyerViewModel) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request: Request = chain.request()
        if (request.url.encodedPath.contains("registration")) {
            val wholeProperties: Map<String, Any?> = Analytics.getUserProperties()
            val utmData: MutableMap<String, Any?> = LinkedHashMap()
            for ((fst, snd) in wholeProperties) {
                // Keeps keys starting with utm_ plus keywords and country.
                if (fst.startsWith(prefix = "utm_") || (fst == "keywords") || (fst == "country")) {
                    utmData[fst] = snd
                }
            }
            val onlyStringData = LinkedHashMap<String, String?>()
            for ((fst, snd) in utmData) {
                // Null values are dropped; the rest are URL-encoded text, so a space becomes +.
                if (snd != null) onlyStringData[fst] = URLEncoder.encode(snd.toString(), "UTF-8")
            }
            if (onlyStringData.isNotEmpty()) {
                val requestBuilder: Request.Builder = request.newBuilder()
                // For example, utm_source=ads and country=DE give "utm_source=ads; country=DE";
                // with nothing left, no header is added.
                requestBuilder.addHeader("Cookie", onlyStringData.entries.joinToString("; ") { (fst, snd) -> "$fst=$snd" })
                request = requestBuilder.build()
            }
        }
        return chain.proceed(request)
    }
}
