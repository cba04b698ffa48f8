/*
 * Republishes the string and connectivity-status settings keys from ConnectivityStatus under
 * chat-specific constant names.
 */
package unnamed;

public final class ChatSettingKeys {

    public static final Settings.Key<String> stringSettingKey = ConnectivityStatus.STRING_KEY;
    public static final Settings.Key<ConnectivityStatus> sessionSettingKey = ConnectivityStatus.SESSION_KEY;

}
