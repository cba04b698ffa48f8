package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import javax.inject.Inject

/**
 * The device's id as the request headers send it: the Android id of this device.
 */
class DeviceIdUtils @Inject constructor(private val context: Context) {

    val id: String
        @SuppressLint("HardwareIds")
        get() = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
}
