package unnamed

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonParser
import io.reactivex.Single
import java.io.IOException
import java.util.concurrent.Callable
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Where the remote config takes its values from: the back end's remote-config endpoint
 * ({"entries": {key: text}}), so a flag changes on the back end without a new build.
 */
class BackendRemoteConfig(
    private val httpClient: OkHttpClient = OkHttpClient(),
    private val url: () -> String = { BackendUrls.api + "remote-config/" }
) : Callable<Map<String, String>> {

    override fun call(): Map<String, String> {
        val request = Request.Builder().url(url()).build()
        httpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("remote config: HTTP ${response.code}")
            val entries = JsonParser.parseString(response.body!!.string()).asJsonObject.getAsJsonObject("entries")
            return entries.entrySet().associate { (key, value) ->
                key to if (value.isJsonPrimitive) value.asString else value.toString()
            }
        }
    }

    /** The remote config instance, reading from this source, for RemoteConfigRepository. */
    fun remoteConfig(): Single<FirebaseRemoteConfig> = Single.fromCallable {
        FirebaseRemoteConfig.getInstance().also { it.setSource(this) }
    }
}
