/*
 * Adds the Firebase instance ID token as a header on outgoing OkHttp requests once the inner
 * listener has received it.
 */
package unnamed

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.iid.InstanceIdResult
import okhttp3.Interceptor
import okhttp3.Response

internal class TokenInterceptor : Interceptor {
    private var token: String? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        // Until onSuccess runs, the token is null and requests pass through unchanged.
        token?.let {
            request = request.newBuilder().apply {
                addHeader("firebase_instance_id", it)
            }.build()
        }

        return chain.proceed(request)
    }

    /**
     * Because the class is inner, it writes the enclosing interceptor's token.
     */
    inner class InstanceIdListener : OnSuccessListener<InstanceIdResult> {
        override fun onSuccess(result: InstanceIdResult) {
            token = result.token
        }
    }

}
