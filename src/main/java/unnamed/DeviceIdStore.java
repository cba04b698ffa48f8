/*
 * Reads a device id from shared preferences. On first use it generates one with the builder's
 * generator and stores it under a fixed key, so later instances on the same preferences read the
 * same id.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A locally persisted device identifier.
 */
public class DeviceIdStore {

    public static class Builder {
        public SharedPreferences sharedPreferences;
        public IdGenerator idGenerator;
        public Context context;
    }

    private static final String DEVICE_ID_KEY = "unique_device_id";

    public final SharedPreferences preferences;

    public final String deviceId;

    public DeviceIdStore(Builder builder) {
        preferences = builder.sharedPreferences;

        if (preferences.contains(DEVICE_ID_KEY)) {
            deviceId = preferences.getString(DEVICE_ID_KEY, "UNKNOWN-DEVICE-ID");
        } else {
            deviceId = builder.idGenerator.generate().toString();

            // apply() writes in the background, but deviceId is already set, so this instance does
            // not wait on the write.
            preferences
                    .edit()
                    .putString(DEVICE_ID_KEY, deviceId)
                    .apply();
        }
    }
}
