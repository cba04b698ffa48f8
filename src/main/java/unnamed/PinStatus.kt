package unnamed

/** Outcome of a passcode entry, told to the user by a vibration. */
enum class PinStatus {
    PIN_OK,
    PIN_WRONG
}
