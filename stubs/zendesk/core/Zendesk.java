// Stand-in for zendesk.core.Zendesk of the Zendesk SDK (not served by any registry): keeps the
// help-centre account settings and the user's identity in memory.
package zendesk.core;

import android.content.Context;

public enum Zendesk {
    INSTANCE;

    private volatile Context context;
    private volatile String zendeskUrl;
    private volatile String applicationId;
    private volatile String oauthClientId;
    private volatile Identity identity;

    public void init(Context context, String zendeskUrl, String applicationId, String oauthClientId) {
        this.context = context.getApplicationContext();
        this.zendeskUrl = zendeskUrl;
        this.applicationId = applicationId;
        this.oauthClientId = oauthClientId;
    }

    public boolean isInitialized() {
        return context != null;
    }

    public void setIdentity(Identity identity) {
        this.identity = identity;
    }
}
