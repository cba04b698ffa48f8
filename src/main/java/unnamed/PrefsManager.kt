/*
 * Persists values in the default SharedPreferences and reads them back as Rx streams on the
 * computation scheduler. Strings and primitives use the native preference types, Double is stored
 * as its raw long bits, and any other type is stored as a Gson JSON string. The reified overloads
 * pass T's class to the Class-taking versions. A read result of null completes the Maybe empty.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PrefsManager @Inject constructor(private val gson: Gson, context: Context) {

    /**
     * Opened on first access rather than when the object is constructed.
     */
    private val sharedPrefs: SharedPreferences by lazy { PreferenceManager.getDefaultSharedPreferences(context) }

    inline fun <reified T> save(key: String, value: T): Completable {
        return save(key, value, T::class.java)
    }

    inline fun <reified T : Any> read(key: String): Maybe<T> {
        return read(key, T::class.java)
    }

    fun <T> save(key: String, value: T, valueType: Class<T>): Completable {
        // The Completable completes once the synchronous commit returns; the boolean that commit
        // returns is not checked.
        val resultObservable = Completable.fromCallable {
            sharedPrefs.edit().apply {
                // The branch depends on the runtime value, so valueType is used only by the Gson
                // fallback, and a null value also takes the else branch.
                when (value) {
                    is String -> putString(key, value)
                    is Boolean -> putBoolean(key, value)
                    is Int -> putInt(key, value)
                    is Long -> putLong(key, value)
                    is Float -> putFloat(key, value)
                    is Double -> putLong(key, value.toRawBits())
                    else -> {
                        putString(key, gson.toJson(value, valueType))
                    }
                }
            }.commit()
        }.subscribeOn(Schedulers.computation())

        return resultObservable
    }

    fun <T : Any> read(key: String, returnType: Class<T>): Maybe<T> {
        // Primitive types default to 0 or false, so a missing key emits that value instead of
        // completing empty. For String and Gson types the default is null, so a missing key gives
        // an empty Maybe.
        val defVal: Any? = when (returnType) {
            Boolean::class.java, Boolean::class.javaObjectType -> false
            Int::class.java, Int::class.javaObjectType -> 0
            Long::class.java, Long::class.javaObjectType -> 0L
            Float::class.java, Float::class.javaObjectType -> 0f
            Double::class.java, Double::class.javaObjectType -> 0.0
            else -> null
        }
        @Suppress("UNCHECKED_CAST")
        return read(key, defVal as T?, returnType)
    }

    fun <T: Any> read(key: String, defaultValue: T?, returnType: Class<T>): Maybe<T> {
        // defer postpones the lookup until subscription, which happens on the computation thread.
        val resultObservable = Maybe.defer {
            val result = when (returnType) {
                String::class.java -> {
                    sharedPrefs.getString(key, defaultValue as? String)
                }
                Boolean::class.java, Boolean::class.javaObjectType -> {
                    // The primitive branches need a non-null default of the matching type. A null
                    // default makes this cast throw, and because it runs inside defer, the error
                    // is emitted through the Maybe.
                    sharedPrefs.getBoolean(key, defaultValue as Boolean)
                }
                Int::class.java, Int::class.javaObjectType -> {
                    sharedPrefs.getInt(key, defaultValue as Int)
                }
                Long::class.java, Long::class.javaObjectType -> {
                    sharedPrefs.getLong(key, defaultValue as Long)
                }
                Float::class.java, Float::class.javaObjectType -> {
                    sharedPrefs.getFloat(key, defaultValue as Float)
                }
                Double::class.java, Double::class.javaObjectType -> {
                    // doubles are stored as their raw long bits
                    val longValue = sharedPrefs.getLong(key, (defaultValue as Double).toRawBits())
                    // This reverses toRawBits from save, so the stored long comes back as exactly
                    // the same Double.
                    Double.fromBits(longValue)
                }
                else -> {
                    // The default is used here only when it is a String, and the stored JSON is
                    // parsed into returnType.
                    sharedPrefs.getString(key, defaultValue as? String)?.let {
                        gson.fromJson(it, returnType)
                    }
                }
            } ?.let {
                // A non-null result becomes a single-item Maybe, while null from getString or from
                // Gson gives Maybe.empty.
                @Suppress("UNCHECKED_CAST")
                Maybe.fromCallable{ it as T }
            } ?: Maybe.empty<T>()

            return@defer result
        }
        .subscribeOn(Schedulers.computation())

        return resultObservable
    }

    /**
     * The write uses apply, so it finishes asynchronously after the Completable completes. There
     * is no subscribeOn, so the clear runs on the subscriber's thread.
     */
    @Deprecated("Better to remove certain keys as in some keys have to persist")
    fun clearAll(): Completable = Completable.fromAction { sharedPrefs.edit().clear().apply() }

    fun remove(key: String) = Completable
            .fromAction { sharedPrefs.edit().remove(key).commit() }
            .subscribeOn(Schedulers.computation())

    /**
     * All the removals go into one editor and are committed together in a single write.
     */
    fun removeKeys(keys: List<String>) = Completable
            .fromAction {
                sharedPrefs.edit().let {
                    for (key in keys) {
                        it.remove(key)
                    }
                    it.commit()
                }
            }
            .subscribeOn(Schedulers.computation())

}
