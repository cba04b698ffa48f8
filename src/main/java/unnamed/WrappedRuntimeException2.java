/*
 * Unchecked exception that carries another throwable as its cause, keeping that cause's stack
 * trace.
 */
package unnamed;

public class WrappedRuntimeException2 extends RuntimeException {
    public WrappedRuntimeException2(Throwable cause) {
        super(cause);
    }
}
