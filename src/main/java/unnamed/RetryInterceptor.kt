package unnamed

import java.net.SocketTimeoutException
import okhttp3.Interceptor
import okhttp3.Response

/** Interceptor which retries a request after a socket timeout. */
class RetryInterceptor(
    /** Maximum request retry count. */
    val maxRetryCount: Int = 3,
    /** Delay between request retries. */
    val retryDelay: Long = 1000L
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        var response: Response? = null
        var retryCount = 1

        // With the defaults this makes up to 3 attempts, waiting 1000 ms and then 2000 ms. The
        // last timeout is rethrown, and other exceptions propagate at once.
        while (retryCount <= maxRetryCount) {
            // Send request, retrying with an increasing delay
            try {
                response = chain.proceed(request)
                break
            } catch (e: SocketTimeoutException) {
                // A timeout whose message is "Canceled", in any case, is never retried.
                if (e.message.equals("Canceled", ignoreCase = true)) throw e
                if (retryCount >= maxRetryCount) throw e

                try {
                    Thread.sleep(retryDelay * retryCount) // 1s + 2s + 3s etc
                } catch (i: InterruptedException) {
                    throw RuntimeException(i)
                }
            }
            retryCount++
        }
        // Null only when maxRetryCount is below 1, because then no attempt is made; the call then
        // fails.
        return response!!
    }
}
