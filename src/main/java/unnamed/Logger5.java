/*
 * Logging contract with d, e and log overloads that take a string tag, an object or a class.
 * EMPTY, LOGCAT and SYSTEMOUT are shared instances, created once when the interface initializes.
 */
package unnamed;

public interface Logger5 {
    Logger5 EMPTY = new NoOpLogger();
    Logger5 LOGCAT = new AndroidLogger();
    Logger5 SYSTEMOUT = new ConsoleLogger();

    void d(String str, String str2);

    void d(Object obj, String str);

    void e(String str, String str2);

    void e(String str, String str2, Throwable th);

    void e(Object obj, String str);

    void e(Object obj, String str, Throwable th);

    void log(Class cls, String str, Throwable th);

    /**
     * When the last argument is a Throwable, Java picks the Throwable overload over this varargs
     * one.
     */
    void log(Class cls, String str, Object... objArr);

    void log(Object obj, String str, Throwable th);

    void log(Object obj, String str, Object... objArr);
}
