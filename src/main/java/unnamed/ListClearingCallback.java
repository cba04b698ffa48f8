package unnamed;

import java.util.List;

/**
 * Casts the resource to List, so any other type throws ClassCastException.
 */
public class ListClearingCallback implements Ck.e {
    /**
     * Clears the given list.
     *
     * @param resource the resource.
     */
    @Override
    public void a(final Object resource) {
        ((List) resource).clear();
    }
}
