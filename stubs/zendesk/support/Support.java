// Stand-in for zendesk.support.Support of the Zendesk SDK (not served by any registry): the entry
// point to the help-centre provider and the locale the help centre is shown in.
package zendesk.support;

import java.util.Locale;

import zendesk.core.Zendesk;

public enum Support {
    INSTANCE;

    private volatile ProviderStore providerStore;
    private volatile Locale helpCenterLocaleOverride;

    /**
     * Zendesk must be initialised first. A second call keeps the providers already made.
     */
    public synchronized void init(Zendesk zendesk) {
        if (!zendesk.isInitialized()) {
            throw new IllegalStateException("Zendesk must be initialized before Support");
        }
        if (providerStore == null) {
            providerStore = new ProviderStore(new SupportModule(new HelpCenterProvider(this)));
        }
    }

    /**
     * Null until init has run.
     */
    public ProviderStore provider() {
        return providerStore;
    }

    public Locale getHelpCenterLocaleOverride() {
        return helpCenterLocaleOverride;
    }

    public void setHelpCenterLocaleOverride(Locale locale) {
        helpCenterLocaleOverride = locale;
    }
}
