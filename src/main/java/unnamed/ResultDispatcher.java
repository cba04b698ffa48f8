/*
 * Passes a completed result to the presenter's consumer, together with the presenter's item spec,
 * and then tells the presenter the dispatch happened.
 */
package unnamed;

import io.reactivex.Completable;

public class ResultDispatcher implements Completable.ResultListener {

    public final ResultPresenter presenter;

    public ResultDispatcher(ResultPresenter host) {
        presenter = host;
    }

    public void dispatchResult(ValueHolder holder) {
        ResultPresenter.ResultConsumer consumer = this.presenter.consumer;
        // With no consumer set, the result is dropped and onDispatched is not called.
        if (consumer != null) {
            ((ResultCallback) consumer).onResult((ResultPayload) holder.value, this.presenter.itemSpec);
            this.presenter.onDispatched();
        }

    }

    @Override
    public void handleResult(Completable completable, Object result) {
        // The result object must be a ValueHolder whose value is a ResultPayload, or the casts
        // throw.
        dispatchResult((ValueHolder) result);
    }
}
