/*
 * Feeds lifecycle events into a LifecycleRegistry by posting each one to the front of a Handler's
 * queue instead of delivering it at once. Only one event waits at a time: before a new event is
 * queued, the earlier one runs in place. Its dispatched flag then stops it from firing a second
 * time when the handler later reaches it.
 */
package unnamed;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class LifecycleDispatcher {
    public final LifecycleRegistry registry;
    public final Handler handler;
    public DispatchRunnable pendingDispatch;


    public LifecycleDispatcher(LifecycleOwner provider) {
        registry = new LifecycleRegistry(provider);
        // The no-argument Handler binds to the calling thread's Looper, so construction must
        // happen on a thread that has one.
        handler = new Handler();
    }



    // Runs any pending event first so events reach the registry in order.
    private void dispatch(Lifecycle.Event event) {
        if (pendingDispatch != null) {
            pendingDispatch.run();
        }
        pendingDispatch = new DispatchRunnable(registry, event);
        handler.postAtFrontOfQueue(pendingDispatch);
    }

    public void onStart() {
        dispatch(Lifecycle.Event.ON_START);
    }

    public void onCreate() {
        dispatch(Lifecycle.Event.ON_CREATE);
    }

    public void stopAndDestroy() {
        dispatch(Lifecycle.Event.ON_STOP);
        dispatch(Lifecycle.Event.ON_DESTROY);
    }

    public void onResume() {
        dispatch(Lifecycle.Event.ON_RESUME);
    }


    public Lifecycle getLifecycle() {
        return registry;
    }

    public static class DispatchRunnable implements Runnable {
        public final LifecycleRegistry registry;
        public final Lifecycle.Event event;
        public boolean dispatched = false;

        public DispatchRunnable(LifecycleRegistry registry, Lifecycle.Event event) {
            this.registry = registry;
            this.event = event;
        }

        @Override
        public void run() {
            if (!dispatched) {
                registry.handleLifecycleEvent(event);
                dispatched = true;
            }
        }
    }
}
