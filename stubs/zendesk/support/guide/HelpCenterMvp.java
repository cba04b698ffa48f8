// Stand-in for zendesk.support.guide.HelpCenterMvp of the Zendesk SDK (not served by any registry):
// the kinds of load failure that the help-centre screen reports.
package zendesk.support.guide;

public interface HelpCenterMvp {

    enum ErrorType {
        CATEGORIES_LOAD
    }
}
