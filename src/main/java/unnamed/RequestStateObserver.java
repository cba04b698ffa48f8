/*
 * Turns balance-request state changes into the loading indicator on the presenter's view.
 */
package unnamed;

public class RequestStateObserver implements ValueConsumer {
    public final ChatController presenter;

    public RequestStateObserver(ChatController presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStateChanged(Object state) {
        // A state that is not a BalanceEvent throws ClassCastException. Loading is on only for
        // Requested and LocalError; every other value, null included, turns it off.
        BalanceEvent newBalanceEvent = (BalanceEvent) state;
        final boolean loading = newBalanceEvent == BalanceEvent.Requested
                || newBalanceEvent == BalanceEvent.LocalError;
        ((LoadingView) presenter.view).setLoading(loading);
    }
}
