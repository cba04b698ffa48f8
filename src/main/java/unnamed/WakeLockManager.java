/*
 * Creates partial wake locks whose tag begins with "WorkManager: " and records each one with its
 * tag in a static weak map. logHeldWakeLocks later reports the recorded locks that are still held.
 * Every access to the map is synchronized on the map itself.
 */
package unnamed;

import android.content.Context;
import android.os.PowerManager;

import androidx.work.Logger;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Creates wake locks and logs wake locks that are currently held.
 */
public class WakeLockManager
{
    public static final String TAG = Logger.tagWithPrefix("WakeLocks");
    /**
     * The weak keys let an entry drop out once nothing else references its wake lock.
     */
    public static final WeakHashMap<PowerManager.WakeLock, String> wakeLocks = new WeakHashMap<>();

    public static PowerManager.WakeLock acquireWakeLock (Context context, String tag)
    {
        PowerManager powerManager = (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
        final String wakeLockTag = "WorkManager: " + tag;
        // For a tag of "sync", the lock is named "WorkManager: sync".
        PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, wakeLockTag);
        synchronized (wakeLocks) {
            wakeLocks.put(wakeLock, wakeLockTag);
        }
        return wakeLock;
    }

    public static void logHeldWakeLocks() {
        Map<PowerManager.WakeLock, String> heldWakeLocks = new HashMap<>();
        synchronized (wakeLocks) {
            // Make a copy so we aren't holding wakeLocks while logging.
            heldWakeLocks.putAll(wakeLocks);
        }
        // The copy is read outside the lock. Only locks still referenced when the copy was made
        // appear, and those no longer held are skipped.
        for (PowerManager.WakeLock wakeLock : heldWakeLocks.keySet()) {
            if (wakeLock != null && wakeLock.isHeld()) {
                String tag = heldWakeLocks.get(wakeLock);
                Logger.get().error(TAG, String.format("WakeLock held for %s", tag));
            }
        }
    }
}
