/*
 * Handles Completable errors by passing the throwable to LiveAgentLog; the Completable itself is
 * not used.
 */
package unnamed;

import io.reactivex.Completable;

public class LoggingErrorHandler implements Completable.ErrorListener {

    public LoggingErrorHandler(SessionDependencies sessionDependencies) {

    }

    @Override
    public void handleError(Completable<?> completable, Throwable throwable) {
        LiveAgentLog.log(throwable);
    }
}
