// Stand-in for the Zendesk SDK's collection helper (not served by any registry; the code names it
// in this package).
package unnamed;

import java.util.Collection;

public final class CollectionUtil {

    private CollectionUtil() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
