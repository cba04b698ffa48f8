/*
 * Holds a view reference and a set of Rx subscriptions keyed by name, all tied to the presenter's
 * lifetime. attachToLifecycle registers a subscription, detachFromLifecycle removes and disposes
 * one, and destroy disposes all of them and drops the view. onOuterError maps a failure to one of
 * the view's error displays.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import java.util.HashMap;
import java.util.Map;

public abstract class BasePresenter<V extends BaseView> implements PresenterLifecycle, LifecycleBinder {
    public V view;
    /**
     * Guarded by its own monitor; attach and detach call dispose only after releasing the lock.
     */
    private final Map<String, Disposable> disposables = new HashMap<>();

    @Override
    public void destroy() {
        this.view = null;
        synchronized (disposables) {
            for (Disposable disposable : disposables.values()) {
                disposable.dispose();
            }
            disposables.clear();
        }
    }

    @Override
    public void attachToLifecycle(Disposable disposable, String name) {
        Disposable previous;
        synchronized (disposables) {
            previous = disposables.put(name, disposable);
        }
        // Reusing a name disposes the replaced subscription, unless the same instance is attached
        // again, so re-registering does not cancel it.
        if (previous != null && previous != disposable) {
            previous.dispose();
        }
    }

    @Override
    public void detachFromLifecycle(String name) {
        Disposable disposable;
        synchronized (disposables) {
            disposable = disposables.remove(name);
        }
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public void setView(V v) {
        this.view = v;
    }

    public void onOuterError(Throwable error) {
        error.printStackTrace();
        V v = this.view;
        if (v != null) {
            // Checks run in this order, and the first matching type wins; an ApiException without
            // a human-readable message falls through to the generic try-later error.
            if (error instanceof ApiErrorException) {
                v.showWrongCredentialsError(error.getMessage());
            } else if (error instanceof AppException) {
                v.showNetworkError();
            } else {
                String humanReadableMessage = error instanceof ApiException
                        ? ((ApiException) error).getHumanReadableMessage()
                        : null;
                if (humanReadableMessage != null) {
                    v.showSnack(humanReadableMessage);
                } else {
                    v.showTryLaterError();
                }
            }
        }
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }
}
