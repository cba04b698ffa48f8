/*
 * Callback pair told when a Glide LifecycleListener is added or removed.
 */
package unnamed;

import com.bumptech.glide.manager.LifecycleListener;

public interface ItemListener {

    void onItemAdded(LifecycleListener item);

    void onItemRemoved(LifecycleListener item);

}
