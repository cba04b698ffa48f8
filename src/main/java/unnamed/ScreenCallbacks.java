/*
 * Callbacks a screen implements to show loading, messages, titles, items, warnings and notices, or
 * to hide.
 */
package unnamed;

public interface ScreenCallbacks {
    void setLoading(boolean isLoading);

    void showMessage(String warnings);

    void showTitle(String title);

    void showItem(ConnectionEvent connectionEvent);

    void showWarning(AgentInfo agentInfo);

    void hide();

    void showNotice(AgentInfo offline);
}
