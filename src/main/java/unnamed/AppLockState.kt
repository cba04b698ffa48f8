package unnamed

/**
 * Lock state of the app session, decided by AppLockManager from the passcode and the time the app
 * was last in the foreground.
 */
enum class AppLockState {
    AUTHORIZED,
    UNAUTHORIZED,
    PIN_REQUIRED,
    SET_PIN_PROMPT,
    REGISTERED
}
