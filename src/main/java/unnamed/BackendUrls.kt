package unnamed

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The setting that names the back end's addresses. The start command and the tests set the system
 * property "backend.url" to the root of the back end they started (backend.Backend.rootUrl());
 * each API lives under its own path there. A single address can be set apart with
 * "backend.<name>.url" (api, payments, calendar, amplitude, ipapi, functions, ws).
 */
object BackendUrls {

    private const val ROOT_PROPERTY = "backend.url"

    @JvmStatic
    val root: String
        get() = System.getProperty(ROOT_PROPERTY)
            ?: "http://127.0.0.1:${Integer.getInteger("backend.port", 8080)}/"

    /** InvestmentApi (v1/..., v2/...). */
    @JvmStatic
    val api: String
        get() = url("api", "api/")

    /** PaymentApi. */
    @JvmStatic
    val payments: String
        get() = url("payments", "payments/")

    /** CalendarNewsService. */
    @JvmStatic
    val calendar: String
        get() = url("calendar", "calendar-news/")

    /** AmplitudeUserApi. */
    @JvmStatic
    val amplitude: String
        get() = url("amplitude", "amplitude/")

    /** The country look-up of IpApi and CountryApi (path "json"). */
    @JvmStatic
    val ipApi: String
        get() = url("ipapi", "ip-api/")

    /** The callable Cloud Functions (FirebaseFunctions), each under its name. */
    @JvmStatic
    val functions: String
        get() = url("functions", "functions/")

    /** The live socket of InvestmentsWs. */
    @JvmStatic
    val webSocket: String
        get() = System.getProperty("backend.ws.url") ?: root.replaceFirst("http", "ws") + "ws/"

    private fun url(name: String, path: String) = System.getProperty("backend.$name.url") ?: root + path

    /**
     * Sends the calls that CountryApi names with the ip-api host's absolute address to the
     * country look-up of the setting.
     */
    object IpApiInterceptor : Interceptor {

        private const val IP_API_HOST = "ip-api.com"

        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            if (request.url.host != IP_API_HOST) return chain.proceed(request)
            val target = (ipApi + request.url.encodedPath.removePrefix("/")).toHttpUrl()
                .newBuilder().encodedQuery(request.url.encodedQuery).build()
            return chain.proceed(request.newBuilder().url(target).build())
        }
    }
}
