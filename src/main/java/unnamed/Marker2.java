/*
 * Empty marker interface with a nested empty Tag marker; neither declares any members.
 */
package unnamed;

public interface Marker2 {

    interface Tag {
    }
}
