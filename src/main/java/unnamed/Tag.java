/*
 * Declares an empty interface that nests another empty interface.
 */
package unnamed;

public interface Tag {
    interface Marker {}
}
