/*
 * Key-value store over a private SharedPreferences file, with every value saved as a Gson JSON
 * string. put serializes the value and writes it with apply. Both get overloads read the string
 * back, return null for a missing key and wrap JSON parse failures in WrappedRuntimeException2.
 * The Type overload serves generic types that a Class cannot express.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class SharedPreferencesStore implements KeyValueStore {

    public Gson gson;
    public SharedPreferences preferences;

    public SharedPreferencesStore(String name,
                                  Context context,
                                  Gson gson) {
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        this.gson = gson;
    }

    @Override
    public boolean contains(String key) {
        return preferences.contains(key);
    }

    @Override
    public boolean delete(String key) {
        // Returns true only if the key existed. apply updates memory at once and writes to disk in
        // the background.
        if (this.contains(key)) {
            preferences.edit().remove(key).apply();
            return true;
        }
        return false;
    }

    @Override
    public <T> T get(String key, Class<T> type) throws WrappedRuntimeException2 {
        String value = preferences.getString(key, null);
        T result = null;
        if (null != value) {
            try {
                result = gson.fromJson(value, type);
            } catch (JsonParseException e) {
                throw new WrappedRuntimeException2(e);
            }
        }
        return result;
    }

    @Override
    public <T> void put(String key, T data) {
        // Gson writes a null value as the JSON text null, and get reads that back as null.
        preferences.edit().putString(key, gson.toJson(data)).apply();
    }

    @Override
    public <T> T get(String key, Type type) throws WrappedRuntimeException2 {
        String value = preferences.getString(key, null);
        T result = null;
        if (null != value) {
            try {
                result = gson.fromJson(value, type);
            } catch (JsonParseException e) {
                throw new WrappedRuntimeException2(e);
            }
        }
        return result;
    }
}
