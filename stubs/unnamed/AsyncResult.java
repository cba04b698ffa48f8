// Stand-in for the Salesforce SDK's asynchronous result (not served by any registry; the code names
// it AsyncResult in this package) and the handlers of its outcomes.
package unnamed;

public interface AsyncResult<T> {

    interface ResultHandler<T> {
        void handleResult(AsyncResult<?> result, T value);
    }

    interface ErrorHandler {
        void handleError(AsyncResult<?> result, Throwable error);
    }

    interface CompleteHandler {
        void handleComplete(AsyncResult<?> result);
    }

    interface CancelHandler {
        void handleCancel(AsyncResult<?> result);
    }
}
