/*
 * Reports whether fingerprint authentication can be used, as one injected singleton that reads
 * system services through the given context. The check returns false at the first unmet condition:
 * missing fingerprint permission, an unavailable keyguard or fingerprint service, no sensor, no
 * enrolled fingerprint, or an unsecured lock screen.
 */
package unnamed

import android.Manifest
import android.app.KeyguardManager
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import androidx.core.content.ContextCompat
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FingerprintChecker @Inject constructor(
    @ContextAnnotationMarker private val context: Context
) {

    fun isFingerprintAvailable(): Boolean {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) return false

        val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager ?: return false

        val fingerprintManager = context.getSystemService(Context.FINGERPRINT_SERVICE) as? FingerprintManager ?: return false

        if (!fingerprintManager.isHardwareDetected) return false
        return fingerprintManager.hasEnrolledFingerprints() && keyguardManager.isKeyguardSecure
    }

}
