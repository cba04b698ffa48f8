package unnamed

import android.util.Base64

import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec

import javax.crypto.Cipher

object RsaEncryptor {

    /**
     * Encrypts the UTF-8 bytes of [text] with the Base64-encoded RSA [publicKey];
     * returns an empty array if the cipher fails with an out-of-bounds index.
     */
    fun rsa(publicKey: String, text: String): ByteArray {
        // Only ArrayIndexOutOfBoundsException from doFinal is caught; a malformed key or any other
        // cipher error still throws.
        val publicKey1 = getPublicKey(publicKey)
        val cipher = Cipher.getInstance("RSA")
        cipher.init(Cipher.ENCRYPT_MODE, publicKey1)

        return try {
            cipher.doFinal(text.toByteArray())
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Callers must treat an empty array as a failed encryption.
            ByteArray(0)
        }
    }

    // Returns an instance of the public RSA key
    private fun getPublicKey(base64PublicKey: String): PublicKey {
        // The key must be the Base64 of an X.509 SubjectPublicKeyInfo.
        val decodedKey = Base64.decode(base64PublicKey, Base64.NO_WRAP)
        val keySpec = X509EncodedKeySpec(decodedKey)

        val keyFactory = KeyFactory.getInstance("RSA")
        return keyFactory.generatePublic(keySpec)
    }
}
