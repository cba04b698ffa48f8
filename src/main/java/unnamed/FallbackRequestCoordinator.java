/*
 * Coordinates a primary and an alternate request under one shared lock. It keeps a separate
 * RequestState for each request and reports to an optional parent as a single request. begin
 * starts only the primary. A failure reported by anything other than the alternate marks the
 * primary FAILED and starts the alternate. Only a failure of the alternate travels up to the
 * parent. The image, completion and status permission checks ask the parent first. They then allow
 * only the primary, or the alternate once the primary has failed.
 */
package unnamed;

import com.bumptech.glide.request.RequestCoordinator;

/**
 * Runs the primary request and starts the alternate one once the primary has failed.
 */
public final class FallbackRequestCoordinator implements RequestCoordinator, Request4 {
    /**
     * Neither request is assigned in this class, so both must be set before begin, clear, pause,
     * isResourceSet or isEquivalentTo is called.
     */
    public volatile Request4 alternate;
    public RequestCoordinator.RequestState alternateState;
    public final RequestCoordinator parent;
    public volatile Request4 primary;
    public RequestCoordinator.RequestState primaryState;
    public final Object lock;

    public FallbackRequestCoordinator(Object lock, RequestCoordinator parent) {
        RequestCoordinator.RequestState requestState = RequestCoordinator.RequestState.CLEARED;
        this.primaryState = requestState;
        // Both states start CLEARED, so isCleared is true and isRunning false until begin.
        this.alternateState = requestState;
        this.lock = lock;
        this.parent = parent;
    }

    @Override
    public boolean isEquivalentTo(Request4 request4) {
        if (!(request4 instanceof FallbackRequestCoordinator)) {
            return false;
        }
        FallbackRequestCoordinator fallbackRequestCoordinator = (FallbackRequestCoordinator) request4;
        // Equivalence needs both pairs to match: primary with primary and alternate with
        // alternate.
        return this.primary.isEquivalentTo(fallbackRequestCoordinator.primary) && this.alternate.isEquivalentTo(fallbackRequestCoordinator.alternate);
    }

    @Override
    public boolean isCleared() {
        boolean z;
        synchronized (this.lock) {
            RequestCoordinator.RequestState requestState = this.primaryState;
            RequestCoordinator.RequestState requestState2 = RequestCoordinator.RequestState.CLEARED;
            z = requestState == requestState2 && this.alternateState == requestState2;
        }
        return z;
    }

    @Override
    public void begin() {
        synchronized (this.lock) {
            RequestCoordinator.RequestState requestState = this.primaryState;
            RequestCoordinator.RequestState requestState2 = RequestCoordinator.RequestState.RUNNING;
            // A repeated begin while the primary is RUNNING does nothing; the alternate is never
            // started here.
            if (requestState != requestState2) {
                this.primaryState = requestState2;
                this.primary.begin();
            }
        }
    }

    @Override
    public void clear() {
        synchronized (this.lock) {
            // The primary is always cleared, but the alternate is cleared only if it ever left
            // CLEARED, which avoids a redundant clear on a never-started fallback.
            this.primaryState = RequestCoordinator.RequestState.CLEARED;
            this.primary.clear();
            if (this.alternateState != RequestCoordinator.RequestState.CLEARED) {
                this.alternateState = RequestCoordinator.RequestState.CLEARED;
                this.alternate.clear();
            }
        }
    }

    @Override
    public boolean isComplete() {
        boolean z;
        synchronized (this.lock) {
            RequestCoordinator.RequestState requestState = this.primaryState;
            RequestCoordinator.RequestState requestState2 = RequestCoordinator.RequestState.SUCCESS;
            // Success of either request completes the pair.
            z = requestState == requestState2 || this.alternateState == requestState2;
        }
        return z;
    }

    @Override
    public void onRequestSuccess(Request4 request4) {
        synchronized (this.lock) {
            // Whichever side succeeded, the parent hears about this coordinator, not the inner
            // request.
            if (request4.equals(this.primary)) {
                this.primaryState = RequestCoordinator.RequestState.SUCCESS;
            } else if (request4.equals(this.alternate)) {
                this.alternateState = RequestCoordinator.RequestState.SUCCESS;
            }
            RequestCoordinator requestCoordinator = this.parent;
            if (requestCoordinator != null) {
                requestCoordinator.onRequestSuccess(this);
            }
        }
    }

    @Override
    public boolean canNotifyStatusChanged(Request4 request4) {
        boolean z;
        synchronized (this.lock) {
            RequestCoordinator requestCoordinator = this.parent;
            z = (requestCoordinator == null || requestCoordinator.canNotifyStatusChanged(this)) && matchesRequest(request4);
        }
        return z;
    }

    public final boolean matchesRequest(Request4 request4) {
        // Example: before any failure, only the primary passes; after onRequestFailed marks the
        // primary FAILED, the alternate passes too, and any other request never does.
        if (!request4.equals(this.primary) && (this.primaryState != RequestCoordinator.RequestState.FAILED || !request4.equals(this.alternate))) {
            return false;
        }
        return true;
    }

    @Override
    public RequestCoordinator getRoot() {
        RequestCoordinator root;
        synchronized (this.lock) {
            RequestCoordinator requestCoordinator = this.parent;
            // Walks up through parents; with no parent this coordinator is the root.
            root = requestCoordinator != null ? requestCoordinator.getRoot() : this;
        }
        return root;
    }

    @Override
    public boolean isRunning() {
        boolean z;
        synchronized (this.lock) {
            RequestCoordinator.RequestState requestState = this.primaryState;
            RequestCoordinator.RequestState requestState2 = RequestCoordinator.RequestState.RUNNING;
            z = requestState == requestState2 || this.alternateState == requestState2;
        }
        return z;
    }

    @Override
    public void pause() {
        synchronized (this.lock) {
            // Only RUNNING requests become PAUSED, so a CLEARED, FAILED or SUCCESS state is left
            // alone.
            if (this.primaryState == RequestCoordinator.RequestState.RUNNING) {
                this.primaryState = RequestCoordinator.RequestState.PAUSED;
                this.primary.pause();
            }
            if (this.alternateState == RequestCoordinator.RequestState.RUNNING) {
                this.alternateState = RequestCoordinator.RequestState.PAUSED;
                this.alternate.pause();
            }
        }
    }

    @Override
    public boolean isResourceSet() {
        boolean z;
        synchronized (this.lock) {
            // Reads the requests directly rather than the stored states, so a resource set on
            // either side counts.
            z = this.primary.isResourceSet() || this.alternate.isResourceSet();
        }
        return z;
    }

    @Override
    public void onRequestFailed(Request4 request4) {
        synchronized (this.lock) {
            // Any request that is not the alternate is treated as the primary failing.
            if (!request4.equals(this.alternate)) {
                this.primaryState = RequestCoordinator.RequestState.FAILED;
                // The guard keeps a second primary failure from restarting an alternate that is
                // already running.
                if (this.alternateState != RequestCoordinator.RequestState.RUNNING) {
                    this.alternateState = RequestCoordinator.RequestState.RUNNING;
                    this.alternate.begin();
                }
                return;
            }
            // Failure reaches the parent only here, once the fallback has also failed.
            this.alternateState = RequestCoordinator.RequestState.FAILED;
            RequestCoordinator requestCoordinator = this.parent;
            if (requestCoordinator != null) {
                requestCoordinator.onRequestFailed(this);
            }
        }
    }

    @Override
    public boolean canNotifyCompletion(Request4 request4) {
        boolean z;
        synchronized (this.lock) {
            RequestCoordinator requestCoordinator = this.parent;
            // The parent, when present, must allow this coordinator, and the request must also
            // pass matchesRequest.
            z = (requestCoordinator == null || requestCoordinator.canNotifyCompletion(this)) && matchesRequest(request4);
        }
        return z;
    }

    @Override
    public boolean canSetImage(Request4 request4) {
        boolean z;
        synchronized (this.lock) {
            RequestCoordinator requestCoordinator = this.parent;
            z = (requestCoordinator == null || requestCoordinator.canSetImage(this)) && matchesRequest(request4);
        }
        return z;
    }
}
