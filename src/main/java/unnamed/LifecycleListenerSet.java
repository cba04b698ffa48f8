/*
 * Fans Glide lifecycle callbacks out to a set of Targets, calling the same method on each
 * registered target.
 */
package unnamed;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleListenerSet implements LifecycleListener {
    /**
     * Backed by a WeakHashMap, so a target no longer strongly referenced elsewhere can drop out
     * without being removed explicitly.
     */
    public final Set<Target<?>> lifecycleListeners = Collections.newSetFromMap(new WeakHashMap<>());

    @Override
    public void onDestroy() {
        // Loops over a snapshot so a callback that changes the set does not disturb iteration.
        for (Target listener : Util.getSnapshot(this.lifecycleListeners)) {
            listener.onDestroy();
        }
    }

    @Override
    public void onStart() {
        for (Target listener : Util.getSnapshot(this.lifecycleListeners)) {
            listener.onStart();
        }
    }

    @Override
    public void onStop() {
        for (Target listener : Util.getSnapshot(this.lifecycleListeners)) {
            listener.onStop();
        }
    }
}
