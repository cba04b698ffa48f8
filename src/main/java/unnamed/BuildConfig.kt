package unnamed

/**
 * The constants the Android build generates for the app; this build is a debug build.
 */
object BuildConfig {
    const val DEBUG = true
    const val BUILD_TYPE = "debug"
}
