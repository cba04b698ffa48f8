/*
 * Creates a Retrofit client for a single GET of the json path, parsed by Gson and delivered as an
 * RxJava Single. IpApiBuilder sets up OkHttp with the platform hostname verifier, 3-second connect
 * and read timeouts, retry on connection failure and an interceptor from BackendUrls. Retrofit
 * then produces the interface implementation, and the companion keeps one shared instance that
 * IpApiFactory builds on first access.
 */
package unnamed

import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession
import io.reactivex.Single
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

interface IpApi {

	@GET("json")
	fun get(): Single<IpApiResponse>

	class IpApiBuilder {
		// Read only inside build(), so a change after building has no effect on that client.
		var baseUrl: String = "http://ip-api.com"

		fun build(): IpApi {
			val httpClient = OkHttpClient.Builder().apply {
				hostnameVerifier(PlatformHostnameVerifier)
				connectTimeout(3, TimeUnit.SECONDS)
				readTimeout(3, TimeUnit.SECONDS)
				retryOnConnectionFailure(true)
				addInterceptor(BackendUrls.IpApiInterceptor)
			}.build()

			val retrofit = Retrofit.Builder()
					.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
					.addConverterFactory(GsonConverterFactory.create(Gson()))
					.client(httpClient)
					.baseUrl(baseUrl)
					.build()

			return retrofit.create(IpApi::class.java)
		}

		/*
		Checks host names with the platform's default verifier
		 */
		private object PlatformHostnameVerifier : HostnameVerifier {
			override fun verify(hostName: String?, sslSession: SSLSession?) =
					HttpsURLConnection.getDefaultHostnameVerifier().verify(hostName, sslSession)
		}
	}

	companion object {
		/**
		 * Kotlin's default lazy mode is synchronized, so concurrent first calls still build just
		 * one client.
		 */
		val instance by lazy(IpApiFactory)

		fun get() = instance

		private object IpApiFactory : () -> IpApi {
			override fun invoke() = IpApiBuilder().build()
		}

	}

}
