package unnamed;

import com.bumptech.glide.util.pool.FactoryPools;

import java.util.List;

/**
 * Casts the resource to List, so any other type throws ClassCastException.
 */
public class ListClearingCallback implements FactoryPools.Resetter<Object> {
    /**
     * Clears the given list.
     *
     * @param resource the resource.
     */
    @Override
    public void reset(final Object resource) {
        ((List) resource).clear();
    }
}
