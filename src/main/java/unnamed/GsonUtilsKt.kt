/*
 * Parses JSON with Gson, returning null whenever parsing throws; the Type overload keeps generic
 * type arguments that T::class.java erases.
 */
package unnamed

import com.google.gson.Gson
import java.lang.reflect.Type

inline fun <reified T> Gson.fromJsonSafe(rawJson: String): T? {
    return try {
        fromJson(rawJson, T::class.java)
    } catch (e: Exception) {
        null
    }
}

fun <T> Gson.fromJsonSafe(rawJson: String, typeofT: Type): T? {
    return try {
        fromJson(rawJson, typeofT)
    } catch (e: Exception) {
        null
    }
}
