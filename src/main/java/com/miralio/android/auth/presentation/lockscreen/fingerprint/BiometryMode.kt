/*
 * Names the biometry screen mode and carries it in a Bundle under ARGS_SETUP_MODE.
 */
package com.miralio.android.auth.presentation.lockscreen.fingerprint

import android.os.Bundle
import androidx.annotation.Keep

@Keep
enum class BiometryMode {

    SETUP,
    VERIFY,
    UPDATE,
    READ;

    /**
     * UPDATE also counts as setup.
     */
    val isSetup
        get() = this == BiometryMode.SETUP || this == BiometryMode.UPDATE

    fun pair() = ARGS_SETUP_MODE to name

    companion object {
        const val ARGS_SETUP_MODE = "ARGS_SETUP_MODE"


        fun from(bundle: Bundle?): BiometryMode {
            // A null bundle or a missing key gives VERIFY; an unknown stored name makes valueOf
            // throw.
            return bundle?.run { BiometryMode.valueOf(getString(ARGS_SETUP_MODE, VERIFY.name)) } ?: VERIFY
        }
    }
}
