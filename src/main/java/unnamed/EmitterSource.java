package unnamed;

import io.reactivex.Emitter;

/**
 * @param <T> the value type
 */
public interface EmitterSource<T> {

    /**
     * Receives the emitter that values are pushed to. May throw any exception, including checked
     * ones.
     */
    void subscribe(Emitter<T> emitter) throws Exception;
}
