/*
 * Seconds per day and per hour, and the current epoch time in whole seconds.
 */
package unnamed;

public class TimeUtils {
    public static final int DAY = 86400;
    public static final int HOUR = 3600;

    public static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
