// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (Firebase Remote Config is not
// served by any registry). The values live in memory: fetch reads them from the source set with
// setSource (the back end can be plugged in there), activate makes the fetched values the ones that
// the getters read.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseRemoteConfig {

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private static final Set<String> TRUE_VALUES = new HashSet<>(Arrays.asList("1", "true", "t", "yes", "y", "on"));

    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Map<String, String> fetched = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private volatile Callable<Map<String, String>> source;
    private volatile long fetchTimeMillis = -1;

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Where fetch reads the values from; with no source a fetch brings no values.
     */
    public void setSource(Callable<Map<String, String>> source) {
        this.source = source;
    }

    /**
     * Reads the values from the source in the background, unless the last fetch is younger than
     * the given interval.
     */
    public Task<Void> fetch(final long minimumFetchIntervalInSeconds) {
        final long last = fetchTimeMillis;
        if (last >= 0 && System.currentTimeMillis() - last < minimumFetchIntervalInSeconds * 1000) {
            return Tasks.forResult(null);
        }
        final TaskCompletionSource<Void> result = new TaskCompletionSource<>();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Callable<Map<String, String>> current = source;
                    Map<String, String> values = current == null ? Collections.<String, String>emptyMap() : current.call();
                    synchronized (FirebaseRemoteConfig.this) {
                        fetched.clear();
                        fetched.putAll(values);
                    }
                    fetchTimeMillis = System.currentTimeMillis();
                    result.setResult(null);
                } catch (Exception e) {
                    result.setException(e);
                }
            }
        });
        return result.getTask();
    }

    /**
     * Makes the fetched values active; the result says whether anything changed.
     */
    public synchronized Task<Boolean> activate() {
        boolean changed = !active.equals(fetched);
        active.clear();
        active.putAll(fetched);
        return Tasks.forResult(changed);
    }

    public FirebaseRemoteConfigInfo getInfo() {
        return new FirebaseRemoteConfigInfo(fetchTimeMillis);
    }

    /**
     * An unknown key gives "".
     */
    public synchronized String getString(String key) {
        String value = active.get(key);
        return value == null ? "" : value;
    }

    public boolean getBoolean(String key) {
        return TRUE_VALUES.contains(getString(key).trim().toLowerCase(Locale.ROOT));
    }

    /**
     * A value that is no number gives 0.
     */
    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public double getDouble(String key) {
        try {
            return Double.parseDouble(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }
}
