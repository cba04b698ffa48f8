package unnamed;

/**
 * When the task completes, sends the stored request through the owning controller's static
 * sendRequest with 1 as its last argument, then refreshes the owner.
 */
public class ChatCompletionHandler implements Task2.CompletionListener {
    public final ChatController owner;
    public final ActionRequest request;

    public ChatCompletionHandler(ChatController owner, ActionRequest request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public void handleComplete(Task2<?> task) {
        ChatController.sendRequest(owner, request, 1);
        owner.refresh();
    }
}
