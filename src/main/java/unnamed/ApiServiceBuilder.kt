/*
 * Builds a Retrofit service backed by OkHttp, using RxJava2 call adapters and Gson conversion. The
 * chained setters store options in fields. build then either configures a new OkHttpClient from
 * those options or uses a client passed to withHttpClient, wraps it in Retrofit with the base URL,
 * and creates the requested API interface. The client that build creates is kept in
 * withHttpClient, so options set after the first build do not affect later builds.
 */
package unnamed

import okhttp3.Interceptor
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.CookieManager
import java.net.CookiePolicy
import java.util.concurrent.TimeUnit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class ApiServiceBuilder {

    private val withInterceptors = mutableListOf<Interceptor>()
    private val withNetworkInterceptors = mutableListOf<Interceptor>()

    private var withHttpClient: OkHttpClient? = null
    /**
     * Used in milliseconds for connect, write and read timeouts; the default of 30000 is 30
     * seconds.
     */
    private var withTimeout: Long = 30000L
    private var withLogging: Boolean = false
    private var withCookie: Boolean = false

    /**
     * Both flags default to true, so RetryInterceptor and ResponseErrorInterceptor are added
     * unless they are switched off.
     */
    private var withApiSocketTimeoutInterceptor: Boolean = true
    private var withApiExceptionInterceptor: Boolean = true

    fun withHttpClient(httpClient: OkHttpClient): ApiServiceBuilder {
        withHttpClient = httpClient
        return this
    }

    fun withTimeout(withTimeout: Long): ApiServiceBuilder {
        this.withTimeout = withTimeout
        return this
    }

    fun withLogging(withLogging: Boolean): ApiServiceBuilder {
        this.withLogging = withLogging
        return this
    }

    fun withCookie(withCookie: Boolean): ApiServiceBuilder {
        this.withCookie = withCookie
        return this
    }

    fun withInterceptor(withInterceptor: Interceptor): ApiServiceBuilder {
        this.withInterceptors.add(withInterceptor)
        return this
    }

    fun withNetworkInterceptor(withInterceptor: Interceptor): ApiServiceBuilder {
        this.withNetworkInterceptors.add(withInterceptor)
        return this
    }

    fun withApiSocketTimeoutInterceptor(withApiSocketTimeoutInterceptor: Boolean): ApiServiceBuilder {
        this.withApiSocketTimeoutInterceptor = withApiSocketTimeoutInterceptor
        return this
    }

    fun withApiExceptionInterceptor(withApiExceptionInterceptor: Boolean): ApiServiceBuilder {
        this.withApiExceptionInterceptor = withApiExceptionInterceptor
        return this
    }

    fun <API> build(apiClass: Class<API>, baseUrl: String, buildType: String): API {
        // Every option below applies only when no client is stored; a stored client is used as it
        // is.
        if (withHttpClient == null) {
            val httpBuilder = OkHttpClient.Builder()

            httpBuilder.connectTimeout(withTimeout, TimeUnit.MILLISECONDS)
            httpBuilder.writeTimeout(withTimeout, TimeUnit.MILLISECONDS)
            httpBuilder.readTimeout(withTimeout, TimeUnit.MILLISECONDS)
            httpBuilder.retryOnConnectionFailure(true)

            httpBuilder.followRedirects(true)
            httpBuilder.followSslRedirects(true)

            // This is added before the caller's network interceptors, so they already see the
            // User-Agent header on the request.
            httpBuilder.addNetworkInterceptor(UserAgentInterceptor)

            // Cookies go into an in-memory CookieManager made for this client, so they last only
            // as long as the client does.
            if (withCookie) {
                val cookieManager = CookieManager()
                cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL)
                httpBuilder.cookieJar(JavaNetCookieJar(cookieManager))
            }

            // Application interceptors run in the order they are added: the caller's come first,
            // then logging, then RetryInterceptor, with ResponseErrorInterceptor innermost.
            for (interceptor in withInterceptors) {
                httpBuilder.addInterceptor(interceptor)
            }

            for (interceptor in withNetworkInterceptors) {
                httpBuilder.addNetworkInterceptor(interceptor)
            }

            if (withLogging) {
                val interceptor = HttpLoggingInterceptor()
                // BODY level logs the headers and full bodies of both requests and responses.
                interceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
                httpBuilder.addInterceptor(interceptor)
            }

            if (withApiSocketTimeoutInterceptor) {
                httpBuilder.addInterceptor(RetryInterceptor())
            }

            if (withApiExceptionInterceptor) {
                httpBuilder.addInterceptor(ResponseErrorInterceptor())
            }

            withHttpClient = httpBuilder.build()

        } else if (withInterceptors.isNotEmpty()) {
            // This is reached when a client was supplied, or when build runs again after creating
            // one. Only application interceptors are checked here, and network interceptors added
            // in this case are not applied.
            throw IllegalArgumentException("to correctly use interceptos you do not need to provide httpClient instance.")
        }

        // JsonDateUtils supplies the Gson instance that the converter uses for request and
        // response bodies.
        val json = JsonDateUtils.get()

        val retrofit = Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(json))
                .client(withHttpClient)
                .baseUrl(baseUrl)
                .build()

        return retrofit.create(apiClass)
    }
}
