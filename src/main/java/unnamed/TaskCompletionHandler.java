/*
 * On completion, runs the stored transaction through OrderPresenter.executeTransaction with the
 * argument 1 and then asks the presenter to update its view, in that order.
 */
package unnamed;

import io.reactivex.Completable;

public class TaskCompletionHandler implements Completable.CompletionListener {

    public final Transaction2 request;
    public final OrderPresenter host;

    public TaskCompletionHandler(OrderPresenter host, Transaction2 request) {
        this.host = host;
        this.request = request;
    }

    @Override
    public void handleComplete(Completable<?> completable) {
        OrderPresenter.executeTransaction(this.host, this.request, 1);
        this.host.updateView();
    }
}
