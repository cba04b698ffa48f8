/*
 * Unchecked exception with no message or cause, built only through the default constructor.
 */
package unnamed;

public class InternalRuntimeException extends RuntimeException {
}
