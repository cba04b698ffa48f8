/*
 * Two-argument callback whose body may throw any checked Exception.
 */
package unnamed;

public interface ThrowingBiConsumer<T1, T2> {
    void accept(T1 first, T2 second) throws Exception;
}
