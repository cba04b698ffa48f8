/*
 * Supplies a count on demand as a boxed Integer.
 */
package unnamed;

public interface CountProvider {
    Integer get();
}
