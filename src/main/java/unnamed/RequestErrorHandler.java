/*
 * Task error listener that re-enables the request's history item, updates the controller's status
 * with code 2 for the listener, and tells the item listener that the item changed.
 */
package unnamed;

import java.io.IOException;

public class RequestErrorHandler implements Task2.ErrorListener {
    public final HistoryItem request;
    public final ActionRequest listener;
    public final ChatController owner;

    public RequestErrorHandler(ChatController owner, HistoryItem request, ActionRequest listener) {
        this.owner = owner;
        this.request = request;
        this.listener = listener;
    }

    @Override
    public void handleError(Task2<?> task, Throwable error) {
        // IOException and ResponseException are ignored here, leaving the item and the status
        // untouched.
        if (error instanceof IOException || error instanceof ResponseException) {
            return;
        }
        request.enabled = true;
        ChatController.updateStatus(owner, listener, 2);
        owner.itemListener.onItemChanged(request);
    }
}
