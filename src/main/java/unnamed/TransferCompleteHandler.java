/*
 * When the task completes, logs the event, marks the transfer's subscription holder COMPLETE and
 * notifies its data source.
 */
package unnamed;

public class TransferCompleteHandler implements Task2.CompletionListener {
    public final ChatData transfer;

    public TransferCompleteHandler(ChatData transfer) {
        this.transfer = transfer;
    }

    @Override
    public void handleComplete(Task2<?> task) {
        SubscriptionHolder.logger.log(2, "File transfer complete");
        SubscriptionHolder subscriptionHolder = transfer.subscriptionHolder;
        subscriptionHolder.state = TransferState.COMPLETE;
        // The state is set before notifying, so anything that reacts already sees COMPLETE.
        subscriptionHolder.dataSource.notifyChanged();
    }
}
