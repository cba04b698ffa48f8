package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Holds a response value.
 *
 * @param <T> Formatted response.
 */
public class ValueHolder<T> {

    /**
     * The response value exactly as it was passed to the constructor.
     */
    public T value;

    public ValueHolder(Map<String, List<String>> headers, int code, T value) {
        this.value = value;
    }

}
