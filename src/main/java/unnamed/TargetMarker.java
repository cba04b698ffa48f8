/*
 * A generic marker type with no methods, holding only an empty nested Tag interface.
 */
package unnamed;

public interface TargetMarker<R> {
    interface Tag {}
}
