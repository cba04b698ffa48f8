/*
 * Encrypts a string with DES under a key built from a fixed text and returns Base64; each call
 * builds its own key and cipher, sharing no state.
 */
package unnamed

import android.util.Base64
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DesEncryptor @Inject constructor() {
    /**
     * Encrypts the input with DES and returns the result Base64-encoded.
     */
    fun encrypt(input: String): String {
        val key = "DES_KEY_PLACEHOLDER"
        // DESKeySpec takes only the first 8 bytes of the key.
        val desKeySpec = DESKeySpec(key.toByteArray(charset("UTF8")))
        val keyFactory = SecretKeyFactory.getInstance("DES")
        val desKey = keyFactory.generateSecret(desKeySpec)
        val dataBytes = input.toByteArray(charset("UTF8"))
        val cipher = Cipher.getInstance("DES")
        cipher.init(Cipher.ENCRYPT_MODE, desKey)
        // Base64.DEFAULT wraps long output into lines and ends it with a newline.
        return Base64.encodeToString(cipher.doFinal(dataBytes), Base64.DEFAULT)
    }
}
