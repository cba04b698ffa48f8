// Stand-in for the Salesforce SDK's basic asynchronous result (not served by any registry; the code
// names it BasicAsyncResult in this package): a value, an error or a cancel, once; a handler added
// after the outcome hears it at once.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a single outcome: the first of setResult, setError or cancel takes effect, and later calls
 * are ignored. Handlers added before the outcome are stored and run inside that call, while
 * handlers added after it through onResult, onError or onComplete run at once. setError runs no
 * complete handlers, and cancel handlers can only be added through the public list.
 */
public class BasicAsyncResult<T> implements AsyncResult<T> {

    public final List<ResultHandler<? super T>> resultHandlers = new ArrayList<>();
    public final List<ErrorHandler> errorHandlers = new ArrayList<>();
    public final List<CompleteHandler> completeHandlers = new ArrayList<>();
    public final List<CancelHandler> cancelHandlers = new ArrayList<>();

    private T result;
    private Throwable error;
    private boolean complete;
    private boolean cancelled;

    public synchronized BasicAsyncResult<T> setResult(T value) {
        if (complete || error != null || cancelled) {
            return this;
        }
        result = value;
        complete = true;
        for (ResultHandler<? super T> handler : resultHandlers) {
            handler.handleResult(this, value);
        }
        for (CompleteHandler handler : completeHandlers) {
            handler.handleComplete(this);
        }
        return this;
    }

    public synchronized BasicAsyncResult<T> setError(Throwable throwable) {
        if (complete || error != null || cancelled) {
            return this;
        }
        error = throwable;
        for (ErrorHandler handler : errorHandlers) {
            handler.handleError(this, throwable);
        }
        return this;
    }

    public synchronized void cancel() {
        if (complete || error != null || cancelled) {
            return;
        }
        cancelled = true;
        for (CancelHandler handler : cancelHandlers) {
            handler.handleCancel(this);
        }
    }

    public synchronized BasicAsyncResult<T> onResult(ResultHandler<? super T> handler) {
        if (complete) {
            handler.handleResult(this, result);
        } else {
            resultHandlers.add(handler);
        }
        return this;
    }

    public synchronized BasicAsyncResult<T> onError(ErrorHandler handler) {
        if (error != null) {
            handler.handleError(this, error);
        } else {
            errorHandlers.add(handler);
        }
        return this;
    }

    public synchronized BasicAsyncResult<T> onComplete(CompleteHandler handler) {
        if (complete) {
            handler.handleComplete(this);
        } else {
            completeHandlers.add(handler);
        }
        return this;
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isCancelled() {
        return cancelled;
    }

    public synchronized Throwable getError() {
        return error;
    }
}
