/*
 * Each call returns a Completable or Maybe built with fromAction or fromCallable, so storage is
 * touched only on subscription. Reified overloads pass a TypeToken type so generic values such as
 * a Pair keep their type arguments for Gson, and every path ends in saveAs or readAs.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.Maybe
import java.lang.reflect.Type

/**
 * Keeps values as Gson JSON in the app's shared preferences. A read of a missing key completes
 * empty.
 */
class SharedPrefsManager(val gson: Gson, context: Context) {

    @PublishedApi
    internal val prefs: SharedPreferences = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)

    inline fun <reified T : Any> save(key: String, value: T): Completable =
        saveAs(key, value, object : TypeToken<T>() {}.type)

    fun <T : Any> save(key: String, value: T, type: Class<T>): Completable = saveAs(key, value, type)

    inline fun <reified T : Any> read(key: String): Maybe<T> = readAs(key, object : TypeToken<T>() {}.type)

    fun <T : Any> read(key: String, type: Class<T>): Maybe<T> = readAs(key, type)

    fun <T : Any> read(key: String, default: T, type: Class<T>): Maybe<T> =
        readAs<T>(key, type).defaultIfEmpty(default)

    fun remove(key: String): Completable = removeKeys(listOf(key))

    /**
     * All keys go through one editor and one apply, which updates memory at once and writes to
     * disk in the background.
     */
    fun removeKeys(keys: Collection<String>): Completable = Completable.fromAction {
        prefs.edit().apply { keys.forEach { remove(it) } }.apply()
    }

    @PublishedApi
    internal fun saveAs(key: String, value: Any, type: Type): Completable = Completable.fromAction {
        prefs.edit().putString(key, gson.toJson(value, type)).apply()
    }

    @PublishedApi
    internal fun <T : Any> readAs(key: String, type: Type): Maybe<T> = Maybe.fromCallable<T> {
        // A missing key gives null, which fromCallable turns into an empty Maybe.
        prefs.getString(key, null)?.let { gson.fromJson<T>(it, type) }
    }
}
