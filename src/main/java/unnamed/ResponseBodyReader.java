/*
 * Wraps an OkHttp ResponseBody, exposing it as a character stream or a whole string and closing
 * it. OkHttp bodies can be read only once.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.Reader;
import okhttp3.ResponseBody;

public class ResponseBodyReader implements Closeable {
    public final ResponseBody body;

    public ResponseBodyReader(ResponseBody body) {
        this.body = body;
    }

    public Reader charStream() {
        return body.charStream();
    }

    public String readString() throws IOException {
        return body.string();
    }

    @Override
    public void close()  {
        body.close();
    }
}
