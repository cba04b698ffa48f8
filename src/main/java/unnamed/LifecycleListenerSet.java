package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleListenerSet implements Item {
    /**
     * Keys are weakly held, so a target that is garbage-collected leaves the set without being
     * removed explicitly.
     */
    public final Set<LifecycleTarget<?>> lifecycleListeners = Collections.newSetFromMap(new WeakHashMap<>());

    @Override
    public void onDestroy() {
        for (LifecycleTarget listener : Dimensions.snapshot(this.lifecycleListeners)) {
            listener.onDestroy();
        }
    }

    @Override
    public void onStart() {
        for (LifecycleTarget listener : Dimensions.snapshot(this.lifecycleListeners)) {
            listener.onStart();
        }
    }

    @Override
    public void onStop() {
        for (LifecycleTarget listener : Dimensions.snapshot(this.lifecycleListeners)) {
            listener.onStop();
        }
    }
}
