/*
 * Reads one value of type V from a Lottie JsonReader, given a scale factor.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public interface ScaledDecoder<V> {
    V decode(JsonReader reader, float scale) throws IOException;
}
