/*
 * Holds a value that may be absent. One shared empty instance backs empty(), of() rejects null,
 * and ofNullable() chooses between the two.
 */
package unnamed;

import java.util.NoSuchElementException;

public class OptionalValue<T> {
    /**
     * A single null-holding instance, cast by empty() to whatever type is asked for.
     */
    public static final OptionalValue<?> EMPTY = new OptionalValue<>();
    public final T value;

    public OptionalValue() {
        this.value = null;
    }

    public static <T> OptionalValue<T> empty() {
        @SuppressWarnings("unchecked")
        OptionalValue<T> t = (OptionalValue<T>) EMPTY;
        return t;
    }

    public OptionalValue(T value) {
        // Throws NullPointerException on null; ofNullable gives the empty instance instead.
        this.value = requireNonNull(value);
    }

    public static <T> OptionalValue<T> of(T value) {
        return new OptionalValue<>(value);
    }

    public static <T> OptionalValue<T> ofNullable(T value) {
        return value == null ? empty() : of(value);
    }

    /**
     * Throws NoSuchElementException when empty instead of returning null.
     */
    public T get() {
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }


    public boolean isPresent() {
        return value != null;
    }

    public static <T> T requireNonNull(T obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        return obj;
    }
}
