// Stand-in for the provider store of the Zendesk SDK's zendesk.support package (not served by any
// registry): hands out the providers that Support made.
package zendesk.support;

public class ProviderStore {

    private final SupportModule module;

    ProviderStore(SupportModule module) {
        this.module = module;
    }

    public HelpCenterProvider helpCenterProvider() {
        return module.helpCenterProvider;
    }
}
