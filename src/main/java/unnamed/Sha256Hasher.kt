/*
 * Hashes text with SHA-256 and returns the digest as a lowercase hex string.
 */
package unnamed

import java.security.MessageDigest
import java.util.Formatter

object Sha256Hasher {
    fun sha256(text: String): String {
        val digest = MessageDigest.getInstance("SHA-256")
        // Kotlin's toByteArray encodes as UTF-8 by default.
        digest.update(text.toByteArray())

        return digest
            .digest()
            .toHexString()
    }

    private fun ByteArray.toHexString(): String {
        val formatter = Formatter(StringBuilder(size * 2))
        // %02x gives each byte two digits, so 32 digest bytes become 64 characters.
        forEach { formatter.format("%02x", it) }
        return formatter.toString()
    }
}
