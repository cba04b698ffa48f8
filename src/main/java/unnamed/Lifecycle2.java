package unnamed;

/**
 * Three lifecycle callbacks; the interface itself imposes no call order.
 */
public interface Lifecycle2 {
    void start();
    void stop();
    void destroy();
}
