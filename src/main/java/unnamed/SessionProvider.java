/*
 * Declares one method that returns a set of Session3 values.
 */
package unnamed;

import java.util.Set;

public interface SessionProvider {
    Set<Session3> getSessions();
}
