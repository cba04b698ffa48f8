// Stand-in for zendesk.support.SupportModule of the Zendesk SDK (not served by any registry): holds
// the providers that Support made (IdUtil reads helpCenterProvider from it).
package zendesk.support;

public class SupportModule {

    public final HelpCenterProvider helpCenterProvider;

    public SupportModule(HelpCenterProvider helpCenterProvider) {
        this.helpCenterProvider = helpCenterProvider;
    }
}
