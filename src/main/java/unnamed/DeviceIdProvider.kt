/*
 * Supplies one device identifier, worked out once on the first read of id. It tries the Android ID
 * first, then a radio serial number read through reflection on SystemProperties. If both are null,
 * it falls back to a random UUID kept in private shared preferences. context must be injected
 * before id is first read.
 */
package unnamed

import android.content.Context
import android.provider.Settings
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DeviceIdProvider @Inject constructor() {

    @Inject
    @ContextAnnotationMarker
    lateinit var context: Context

    val id by lazy {
        // The elvis chain stops at the first non-null value, and later sources are not consulted.
        getAndroidId() ?: getManufacturerSerialNumber() ?: getSharedPrefsUuid(context)
    }

    private fun getAndroidId(): String? {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    private fun getManufacturerSerialNumber(): String? {
        var serial: String? = null
        try {
            val c = Class.forName("android.os.SystemProperties")
            val get = c.getMethod("get", String::class.java, String::class.java)
            // Any reflection failure is caught and logged, which leaves serial null so id falls
            // through to the stored UUID.
            serial = get.invoke(c, "ril.serialnumber", null) as? String
        } catch (ignored: Exception) {
            Logger.e(this, "getManufacturerSerialNumber", ignored)
        }

        return serial
    }

    /**
     * Synchronized so two concurrent first calls cannot each generate and store a different UUID.
     */
    @Synchronized
    private fun getSharedPrefsUuid(context: Context): String {
        val sharedPrefs =
            context.getSharedPreferences(PREF_UNIQUE_ID, Context.MODE_PRIVATE)
        var id = sharedPrefs.getString(PREF_UNIQUE_ID, null)
        if (id != null) {
            return id
        } else {
            id = UUID.randomUUID().toString()
            val e = sharedPrefs.edit()
            e.putString(PREF_UNIQUE_ID, id)
            // commit writes synchronously, so the UUID is persisted before it is returned and
            // later reads return the same value.
            e.commit()
            return id
        }
    }

    companion object {
        const val PREF_UNIQUE_ID = "PREF_UNIQUE_ID"
    }
}
