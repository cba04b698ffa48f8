/*
 * Plays a one-shot vibration pattern chosen by passcode status, through VibrationEffect from API
 * 26 and the deprecated array call below that.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import javax.inject.Inject

/**
 * Vibrates on passcode entry: one short pulse for a right code, three for a wrong one.
 */
class VibrationUtils @Inject constructor(private val context: Context) {

    fun vibrate(status: PinStatus) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        if (!vibrator.hasVibrator()) return
        // Entries alternate wait and vibrate times in milliseconds, so the wrong-code array is
        // three 60 ms pulses 80 ms apart after no delay.
        val pattern = when (status) {
            PinStatus.PIN_OK -> longArrayOf(0, 40)
            PinStatus.PIN_WRONG -> longArrayOf(0, 60, 80, 60, 80, 60)
        }
        // A repeat index of -1 plays the pattern once; a SecurityException is logged and
        // swallowed.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createWaveform(pattern, -1))
            } else {
                @Suppress("DEPRECATION")
                vibrator.vibrate(pattern, -1)
            }
        } catch (e: SecurityException) {
            android.util.Log.w("VibrationUtils", "vibrate: no permission", e)
        }
    }
}
