package unnamed

/** Names of the analytics user properties that the app sets about the signed-in user. */
enum class UserProperty(val value: String) {
    VPN_CONNECTION("vpn_connection"),
    USER_HASH("user_hash"),
    PUSH_TOKEN("push_token")
}
