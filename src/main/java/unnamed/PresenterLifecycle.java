/*
 * Declares start, stop and destroy callbacks that a presenter implements.
 */
package unnamed;

public interface PresenterLifecycle {
    void start();
    void stop();
    void destroy();
}
