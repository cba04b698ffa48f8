package unnamed;

import android.util.Log;

/** Logs the HTTP traffic text that the network layer reports (for example error answers). */
public final class LoggingInterceptor {

    public static final class Companion {

        public static final Object INSTANCE = new Default();

        public static final class Default {

            private static final String TAG = "OkHttp";

            public void log(String message) {
                Log.d(TAG, message);
            }
        }
    }
}
