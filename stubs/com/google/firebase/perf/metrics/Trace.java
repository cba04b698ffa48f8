// Stand-in for com.google.firebase.perf.metrics.Trace (Firebase Performance is not served by any
// registry): times the span from start to stop and writes it to the log, since there is no
// performance server to send it to.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;

public class Trace {

    private static final String TAG = "FirebasePerformance";

    private final String name;
    private long startMillis = -1;

    public Trace(String name) {
        this.name = name;
    }

    public void start() {
        startMillis = SystemClock.elapsedRealtime();
    }

    /**
     * Does nothing for a trace that was not started.
     */
    public void stop() {
        if (startMillis < 0) {
            return;
        }
        Log.d(TAG, "Trace " + name + ": " + (SystemClock.elapsedRealtime() - startMillis) + " ms");
        startMillis = -1;
    }
}
