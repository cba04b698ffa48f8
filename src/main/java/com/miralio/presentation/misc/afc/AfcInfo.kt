/*
 * Builds device-description headers. It gathers OS, app version, brand and model, an identifier
 * and the carrier name into AfcData, and compares this with the copy saved in shared preferences.
 * When they differ, it saves the new copy. It then turns the JSON fields into a header map and
 * adds a Device-Data-Changed flag. The preferences file and the key inside it share one name.
 */
package com.miralio.presentation.misc.afc

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.telephony.TelephonyManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlin.text.Regex
import unnamed.AfcData
import unnamed.DeviceIdUtils
import unnamed.AfcHeaders
import unnamed.fromJsonSafe

@Singleton
class AfcInfo @Inject constructor(
    private val context: Context,
    @Named private val versionName: String,
    private val deviceIdUtils: DeviceIdUtils,
    private val gson: Gson
) {

    /**
     * The as? cast yields null if the service is unavailable, which makes the carrier null.
     */
    private val telephonyManager: TelephonyManager? by lazy {
        context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    }

    private val sharedPrefs: SharedPreferences by lazy {
        context.getSharedPreferences(
            PREF_AFC_INFO,
            Context.MODE_PRIVATE
        )
    }

    /**
     * One editor is reused for every save, and each apply writes its pending put.
     */
    private val prefsEditor: SharedPreferences.Editor by lazy {
        sharedPrefs.edit()
    }

    private val mapType: Type by lazy {
        object : TypeToken<AfcHeaders>() {}.type
    }

    private fun createAfcData() = AfcData(
        os = OS_TYPE_ANDROID,
        osVersion = Build.VERSION.RELEASE,
        appVersion = versionName,
        deviceType = "${Build.BRAND}, ${Build.MODEL}",
        fingerPrint = deviceIdUtils.id,
        carrier = getCarrierName()
    )

    /**
     * Keeps only ASCII letters, digits and spaces; for example, "Net-One!" becomes "NetOne".
     */
    private fun getCarrierName(): String? =
        telephonyManager?.networkOperatorName?.replace(Regex("[^A-Za-z0-9 ]"), "")

    /**
     * Returns null both when nothing was saved and when the stored JSON fails to parse.
     */
    private fun getLastAfcData(): AfcData? {
        val afcDataString = sharedPrefs.getString(PREF_AFC_INFO, null) ?: return null
        return try {
            gson.fromJson(afcDataString, AfcData::class.java)
        } catch (ignored: Exception) {
            null
        }
    }

    private fun saveAfcData(afcData: AfcData) {
        prefsEditor.putString(PREF_AFC_INFO, gson.toJson(afcData))
        prefsEditor.apply()
    }

    fun getHeaders(): AfcHeaders {
        val afcData = createAfcData()
        val lastAfcData = getLastAfcData()
        // Compares using AfcData.equals against the saved copy, which may be null.
        val dataChanged = afcData != lastAfcData
        if (dataChanged) {
            saveAfcData(afcData)
        }
        // The JSON round trip turns each serialized AfcData field into a header entry. If this
        // gives null, an empty AfcHeaders carries only the flag.
        val headerMap: AfcHeaders = gson.fromJsonSafe(gson.toJson(afcData), mapType)
            ?: AfcHeaders()
        // The flag is the string "true" or "false".
        headerMap[HEADER_DATA_CHANGED] = dataChanged.toString()
        return headerMap
    }

    companion object {
        private const val OS_TYPE_ANDROID = "Android"

        private const val HEADER_DATA_CHANGED = "Device-Data-Changed"
        private const val PREF_AFC_INFO = "PREF_AFC_INFO"
    }
}
