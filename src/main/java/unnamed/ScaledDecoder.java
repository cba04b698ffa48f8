package unnamed;

import java.io.IOException;

/**
 * Decodes one value from the reader at the given scale factor.
 */
public interface ScaledDecoder<V> {
    V decode(JsonReader2 reader, float scale) throws IOException;
}
