// Stand-in for the Zendesk SDK's logger (not served by any registry; the code names it in this
// package): tagged messages written to the Android log.
package unnamed;

import android.util.Log;

public final class Logger2 {

    private Logger2() {
    }

    public static void info(String tag, String message, Object... args) {
        Log.i(tag, format(message, args));
    }

    public static void error(String tag, String message, Object... args) {
        Log.e(tag, format(message, args));
    }

    public static void errorWithThrowable(String tag, String message, Throwable throwable, Object... args) {
        Log.e(tag, format(message, args), throwable);
    }

    private static String format(String message, Object... args) {
        return args == null || args.length == 0 ? message : String.format(message, args);
    }
}
