/*
 * A marker interface that adds no members to Closeable.
 */
package unnamed;

import java.io.Closeable;

public interface CloseableHandle extends Closeable {
}
