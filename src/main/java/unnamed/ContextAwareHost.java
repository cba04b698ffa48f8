/*
 * Lets callers register and unregister listeners for when a Context becomes available, and read
 * that Context directly.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public interface ContextAwareHost {

    public void addOnContextAvailableListener(OnContextAvailableListener listener);

    public void removeOnContextAvailableListener(OnContextAvailableListener listener);

    public Context peekAvailableContext();
}
