// Stand-in for zendesk.core.RetryAction of the Zendesk SDK (not served by any registry): what a
// screen runs when the user asks to try a failed load again.
package zendesk.core;

public interface RetryAction {

    void onRetry();
}
