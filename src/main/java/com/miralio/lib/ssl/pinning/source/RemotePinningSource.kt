/*
 * Downloads a JSON list of resources with signed certificates from a main URL, falling back to a
 * reserve URL, and turns it into a map from resource to OkHttp certificate pins. getPinning drives
 * the flow: for each distinct URL it fetches and parses the list, pools all certificates across
 * resources, then keeps only certificates whose signatures verify against the configured EC public
 * key. The first URL that yields at least one pin wins. Any exception for a URL is logged and the
 * next URL is tried, and if none succeeds an IllegalStateException is thrown.
 */
package com.miralio.lib.ssl.pinning.source

import android.util.Base64
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.security.KeyFactory
import java.security.PublicKey
import java.security.Signature
import java.security.cert.CertificateFactory
import java.security.spec.X509EncodedKeySpec
import java.util.concurrent.TimeUnit
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import okhttp3.Request
import unnamed.Logger
import unnamed.PinningSource

class RemotePinningSource(
    private val mainUrl: String,
    private val reserveUrl: String,
    private val publicKey: String,
    private val gson: Gson
) : PinningSource {

    companion object {
        /**
         * Milliseconds, applied to connect, write and read alike, so each phase may take up to 10
         * seconds.
         */
        private const val timeout = 10_000L
    }

    override fun getPinning(): Map<String, List<String>> {
        val client = OkHttpClient.Builder()
            .retryOnConnectionFailure(false)
            .connectTimeout(timeout, TimeUnit.MILLISECONDS)
            .writeTimeout(timeout, TimeUnit.MILLISECONDS)
            .readTimeout(timeout, TimeUnit.MILLISECONDS)
            .build()

        // distinct() means identical main and reserve URLs cause one attempt rather than two.
        listOf(mainUrl, reserveUrl)
            .distinct()
            .forEach { url ->
                try {
                    val pinningResponseItems = getPinningResponseItems(client, url)
                    val combinedPinningResponseItems = combineCertificates(pinningResponseItems)

                    // The error() here is caught below like any other failure, so a URL whose
                    // certificates all fail verification still falls through to the next URL.
                    return createPinning(combinedPinningResponseItems)
                        ?: error("Certificates are absent or invalid")
                } catch (t: Throwable) {
                    Logger.instance.e(this, "Could not load pins: $url")
                }
            }

        error("No pinning to return")
    }

    private fun combineCertificates(pinningResponseItems: List<PinningResponseItem>): List<PinningResponseItem> {
        val certificates = pinningResponseItems
            .fold(HashSet<CertificateResponseItem>()) { acc, cur ->
                acc.addAll(cur.certificates)
                acc
            }
            .toList()

        // Every item ends up with the same union of all certificates, so each resource is pinned
        // to every certificate any resource listed. The items are changed in place through the var
        // field.
        return pinningResponseItems.map {
            it.certificates = certificates
            it
        }
    }

    private fun getPinningResponseItems(client: OkHttpClient, url: String): List<PinningResponseItem> {
        val request = Request.Builder().url(url).build()
        val response = client.newCall(request).execute()

        val body = response.body ?: error("Response body is absent")

        return body.charStream().use { charStream ->
            gson.fromJson(charStream, object : TypeToken<List<PinningResponseItem>>() {}.type)
        }
    }

    private fun createPinning(items: List<PinningResponseItem>): Map<String, List<String>>? {
        val certificateFactory = CertificateFactory.getInstance("X.509")

        val pins = items
            .mapNotNull { pinningResponseItem ->
                val certificatesPins = pinningResponseItem.certificates
                    .mapNotNull { certificateResponseItem ->
                        if (hasValidSignature(certificateResponseItem.base64, certificateResponseItem.signatures)) {
                            val byteArray = Base64.decode(certificateResponseItem.base64, Base64.DEFAULT)

                            byteArray.inputStream().use { stream ->
                                CertificatePinner.pin(certificateFactory.generateCertificate(stream))
                            }
                        } else {
                            null
                        }
                    }

                if (certificatesPins.isNotEmpty()) {
                    pinningResponseItem.resource to certificatesPins
                } else {
                    null
                }
            }

        if (pins.isEmpty()) return null
        return pins.toMap()
    }

    private fun hasValidSignature(base64Certificate: String, signatures: List<String>): Boolean {
        // A new Signature and public key are built for each certificate checked.
        val signature = Signature.getInstance("SHA256withECDSA")

        signature.initVerify(createPublicKey())

        // any() stops at the first signature that verifies, and an empty list yields false. The
        // signed data is the bytes of the Base64 text, not the decoded certificate.
        return signatures.any {
            val signatureByteArray = Base64.decode(it, Base64.DEFAULT)
            // verify() resets the signed data, so it is supplied again for every candidate
            signature.update(base64Certificate.toByteArray())
            signature.verify(signatureByteArray)
        }
    }

    private fun createPublicKey(): PublicKey {
        // publicKey holds Base64 of an X.509 SubjectPublicKeyInfo encoding, the format
        // X509EncodedKeySpec expects.
        val byteArray = Base64.decode(publicKey, Base64.DEFAULT)
        val keySpec = X509EncodedKeySpec(byteArray)

        return KeyFactory.getInstance("EC").generatePublic(keySpec)
    }

    /**
     * The certificates field is a var so combineCertificates can replace the parsed list.
     */
    data class PinningResponseItem(
        @SerializedName("resource") val resource: String,
        @SerializedName("certificates") var certificates: List<CertificateResponseItem>
    )

    data class CertificateResponseItem(
        @SerializedName("certificate") val base64: String,
        @SerializedName("signatures") val signatures: List<String>
    )
}
