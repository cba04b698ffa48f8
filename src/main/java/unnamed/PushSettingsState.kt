package unnamed

/**
 * Whether the pushes of an investment topic reach the user: on, muted for this investment, off for
 * the topic, or off in the device settings.
 */
enum class PushSettingsState {
    ENABLED,
    TOPIC_ENABLED_MUTED,
    TOPIC_DISABLED,
    DISABLED_ON_DEVICE
}
