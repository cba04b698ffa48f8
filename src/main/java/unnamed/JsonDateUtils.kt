/*
 * Holds one shared Gson instance and two date formatters for JSON and date-string conversion. The
 * silent helpers return null instead of throwing when the input is null or cannot be parsed.
 */
package unnamed

import com.miralio.api.util.GsonUtcDateAdapter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object JsonDateUtils {

    private const val dateFormat = "yyyy-MM-dd"
    private const val utcFormat = "yyyy-MM-dd'T'HH:mm:ss"

    private val gson: Gson = GsonBuilder()
        .setDateFormat(utcFormat)
        .registerTypeAdapter(Date::class.java, GsonUtcDateAdapter())
        .create()
    private val dateFormatter = SimpleDateFormat(dateFormat, Locale.ROOT)
    /**
     * Neither formatter has a time zone set, so output uses the JVM default zone.
     */
    private val utcFormatter = SimpleDateFormat(utcFormat, Locale.ROOT)

    fun get(): Gson {
        return gson
    }

    fun toUTCString(date: Date): String {
        return utcFormatter.format(date)
    }

    fun toDateString(date: Date): String {
        return dateFormatter.format(date)
    }

    fun <T> toObjectSilent(s: String?, clazz: Class<T>): T? {
        try {
            if (s != null) return gson.fromJson(s, clazz)
        } catch (e: Exception) {
        }
        return null
    }

    fun <T> toListOfObjectsSilent(s: String?, clazz: Class<T>): ArrayList<T>? {
        try {
            if (s != null) {
                // The parameterized ArrayList type tells Gson the element class; with a raw
                // ArrayList the elements would come back as maps instead of T.
                val t = TypeToken.getParameterized(ArrayList::class.java, clazz).type
                return gson.fromJson<ArrayList<T>>(s, t)
            }
        } catch (e: Exception) {
        }
        return null
    }
}
