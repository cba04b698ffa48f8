/*
 * Reacts to an error result either by re-issuing the stored service request through the service
 * locator on the host named in the result, or by handing the result to resultHolder.
 */
package unnamed;

import io.reactivex.Completable;

public class RetryResultHandler extends BaseResultHandler {

    public ServiceLocator serviceLocator;

    public ServiceRequest resultKey;

    public int retryCount = 0;

    protected RetryResultHandler() {
        super(null, null);
    }

    @Override
    public void handleResult(Completable completable, ErrorResult resultInfo) {
        String serverHost = resultInfo.host;
        // retry on the reported host at most twice, unless it is the default one
        boolean retry = !serverHost.equalsIgnoreCase(settings.defaultHost) && retryCount < 2;
        if (retry) {
            Subscribable current = (Subscribable) completable;
            // Unregisters from all three listener lists of the failed subscribable, so the
            // abandoned request cannot call back into this handler.
            current.errorListeners.remove(this);
            current.resultListeners.remove(this);
            current.completeListeners.remove(this);
            serviceLocator.switchHost(serverHost);
            // Counted before the new request is issued: the first two errors retry (counts 0 and
            // 1), and the third sees 2 < 2 false and is passed on.
            retryCount++;
            Subscribable<ErrorResult> subscribable = (Subscribable<ErrorResult>) serviceLocator.getService(resultKey, ErrorResult.class);
            // Registers for result, error and completion on the new subscribable, so its next
            // error comes back to this method.
            subscribable.addResult(this);
            subscribable.addError(this);
            subscribable.addComplete(this);
        } else {
            resultHolder.result(resultInfo);
        }

    }
}
