/*
 * Namespace holding an empty Listener marker interface with no methods.
 */
package unnamed;

public interface Callbacks {

    interface Listener {}
}
