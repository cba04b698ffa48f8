// Stand-in for the Salesforce Chat SDK's session configuration (not served by any registry; the
// code names it SessionConfiguration in this package): the chat configuration and the session's
// switches. Notifications are off unless asked for.
package unnamed;

public class SessionConfiguration {

    public final SalesforceChatConfiguration chatConfiguration;
    public final boolean preChatFormEnabled;
    public final boolean fileTransferEnabled;
    public final boolean sendVisitorInfo;
    public final boolean notificationsEnabled;
    public final String fileProviderAuthority;
    public final Object uiOptions;
    public final Object theme;

    public SessionConfiguration(Builder builder, Object unused) {
        chatConfiguration = builder.chatConfiguration;
        preChatFormEnabled = builder.preChatFormEnabled;
        fileTransferEnabled = builder.fileTransferEnabled;
        sendVisitorInfo = builder.sendVisitorInfo;
        notificationsEnabled = builder.notificationsEnabled;
        fileProviderAuthority = builder.fileProviderAuthority;
        uiOptions = builder.uiOptions;
        theme = builder.theme;
    }

    public static class Builder {

        public SalesforceChatConfiguration chatConfiguration;
        public boolean preChatFormEnabled;
        public boolean fileTransferEnabled;
        public boolean sendVisitorInfo;
        public boolean notificationsEnabled;
        public String fileProviderAuthority;
        public Object uiOptions;
        public Object theme;
    }
}
