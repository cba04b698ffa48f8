package unnamed

/** State of a security setting (passcode, fingerprint) as shown in the settings screen. */
enum class SettingStatus {
    ON,
    OFF,
    HIDDEN
}
