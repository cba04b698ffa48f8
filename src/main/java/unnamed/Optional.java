/*
 * Holder for a possibly null value whose ifPresent runs the action only for a non-null value;
 * EMPTY holds null.
 */
package unnamed;

public class Optional<T> {

    public static final Optional EMPTY = new Optional(null);

    public final T value;

    public Optional(T value) {
        this.value = value;
    }

    public void ifPresent(ValueConsumer<? super T> action) {
        if (value != null) {
            action.accept(value);
        }
    }

}
