/*
 * Reports whether any network interface that is up has a name containing tun, ppp or pptp,
 * ignoring case. Any exception while listing interfaces is treated as no VPN.
 */
package unnamed

import java.net.NetworkInterface
import java.util.Collections

object VpnDetector {

    private fun String.containsAnyOfIgnoreCase(substring: List<String>): Boolean {
        return substring.any {
            this.contains(
                it, ignoreCase = true
            )
        }
    }

    private val matches = listOf("tun", "ppp", "pptp")

    fun isVPNConnected(): Boolean
        {

            try {
                val networkInterfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
                for (networkInterface in networkInterfaces) {
                    // Interfaces with a null name are skipped by the == true check.
                    if (networkInterface.isUp && networkInterface.name?.containsAnyOfIgnoreCase(matches) == true) {
                        return true
                    }
                }
            } catch (ex: Exception) {
                return false
            }

            return false
        }
}
