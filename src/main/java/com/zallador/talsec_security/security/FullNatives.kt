/*
 * Declares three JNI functions implemented in native code; each returns a nullable result, and
 * this object keeps no state.
 */
package com.zallador.talsec_security.security

import android.content.Context

object FullNatives {

    external fun x(severity: Int): Void?

    external fun y(
        encryptedConfig: ByteArray,
        signature: ByteArray,
        encryptedData: ByteArray,
        ephemeralPublicKey: ByteArray
    ): ByteArray?

    external fun z(
        context: Context,
        key: ByteArray,
        kid: String,
        nonce: ByteArray,
        dataToSign: ByteArray,
        crc: Long,
    ): String?
}
