/*
 * Glide LifecycleListener subtype that declares only an empty nested Callback2 interface.
 */
package unnamed;

import com.bumptech.glide.manager.LifecycleListener;

public interface ScopedLifecycle extends LifecycleListener {

    interface Callback2 {
    }
}
