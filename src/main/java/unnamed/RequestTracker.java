package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import com.bumptech.glide.request.Request;

/**
 * A class for tracking requests.
 */
public class RequestTracker {
    // Weakly held, so tracked requests can still be garbage collected.
    /**
     * The Requests.
     */
    public final Set<Request> requests = Collections.newSetFromMap(new WeakHashMap<>());
    // Strongly held requests.
    /**
     * The Pending requests.
     */
    public final List<Request> pendingRequests = new ArrayList<>();
    /**
     * The Is paused.
     */
    public boolean isPaused;

    /**
     * Attempts to remove the given request, and clear it, and returns whether
     * or not the given request was removed.
     *
     * @param request request to remove.
     * @return {@code true} if the request was removed or is null, false otherwise.
     */
    public boolean removeRequest(final Request request) {
        // A null request counts as removed, so callers need no null check.
        if (request == null) {
            return true;
        }
        // Both removals run before they are combined, so a request held in both collections leaves
        // each of them.
        final boolean remove = this.requests.remove(request);
        final boolean remove2 = this.pendingRequests.remove(request);
        final boolean b = remove || remove2;
        // Only requests found in either collection are cleared; an unknown request is left
        // untouched.
        if (b) {
            request.clear();
        }
        return b;
    }

    /**
     * Gets the to string.
     *
     * @return the to string.
     */
    @Override
    public String toString() {
        return super.toString() + "{numRequests=" + this.requests.size() + ", isPaused=" + this.isPaused + "}";
    }
}
