/*
 * Builds headers that describe the device: the OS name and release, the app version, the brand and
 * model, the device id and the carrier go into an AfcData. That data is compared with the copy
 * kept in private shared preferences, and the copy is overwritten when they differ. The data is
 * then turned through JSON into an AfcHeaders map, and a flag telling whether it changed is added.
 * All dependencies are field-injected, so the lazy properties must not be read before injection.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AfcHeadersProvider @Inject constructor() {

    @ContextAnnotationMarker
    @Inject
    lateinit var context: Context
    @Inject
    lateinit var deviceIdUtils: DeviceIdProvider
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var versionName: String

    private val telephonyManager by lazy {
        context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    }

    private val sharedPrefs by lazy {
        context.getSharedPreferences(PREF_AFC_INFO, Context.MODE_PRIVATE)
    }

    private val prefsEditor by lazy {
        sharedPrefs.edit()
    }

    private val mapType by lazy {
        HeadersMapTypeToken().type
    }

    private fun createAfcData(): AfcData {
        return AfcData(
                OS_TYPE_ANDROID,
                Build.VERSION.RELEASE,
                versionName,
                "${Build.BRAND}, ${Build.MODEL}",
                deviceIdUtils.id,
                getCarrierName()
        )
    }

    private fun getCarrierName(): String? {
        // Removes every character that is not an ASCII letter, digit or space, so "Op-Er.a 1"
        // becomes "OpEra 1". The result is null when there is no telephony service.
        return telephonyManager?.networkOperatorName?.replace(Regex("[^A-Za-z0-9 ]"), "")
    }

    private fun getLastAfcData(): AfcData? {
        // Missing or unparseable stored JSON yields null. The next comparison then counts as
        // changed, so fresh data gets saved.
        return sharedPrefs.getString(PREF_AFC_INFO, null)?.let {
            try {
                gson.fromJson(it, AfcData::class.java)
            } catch (e: Exception) {
                null
            }
        }
    }

    private fun saveAfcData(info: AfcData) {
        prefsEditor.run {
            putString(PREF_AFC_INFO, gson.toJson(info))
            apply()
        }
    }

    fun getHeaders(): AfcHeaders {
        val newAfcData = createAfcData()
        // On the first call, or after any field differs, the flag is true and the stored copy is
        // replaced. The flag reflects the comparison made before saving.
        val dataChanged = (newAfcData != getLastAfcData()).also { changed ->
            if (changed) {
                saveAfcData(newAfcData)
            }
        }
        val currentDataGson = gson.toJson(newAfcData)
        // The JSON round trip turns the data object into the header map. If the conversion yields
        // null, an empty AfcHeaders is used, and it still receives the flag.
        return (gson.fromJsonSafe<AfcHeaders>(currentDataGson, mapType) ?: AfcHeaders()).also {
            // Stored as the string "true" or "false".
            it[HEADER_DATA_CHANGED] = dataChanged.toString()
        }
    }

    companion object {
        private const val PREF_AFC_INFO = "PREF_AFC_INFO"
        const val HEADER_DATA_CHANGED = "Device-Data-Changed"
        const val OS_TYPE_ANDROID = "Android"
    }
}
