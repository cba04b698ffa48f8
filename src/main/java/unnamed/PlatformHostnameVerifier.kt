/*
 * Hostname verifier that delegates to the default verifier from HttpsURLConnection.
 */
package unnamed

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession

object PlatformHostnameVerifier : HostnameVerifier {

    /**
     * This is captured once when the object is first used, so later calls to
     * setDefaultHostnameVerifier do not affect it.
     */
    private val platformVerifier: HostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier()

    override fun verify(hostname: String?, session: SSLSession?) =
        platformVerifier.verify(hostname, session)

}
