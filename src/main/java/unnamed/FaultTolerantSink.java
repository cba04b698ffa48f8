/*
 * Okio sink wrapper that stops using its delegate after the first IOException from a write, flush
 * or close. It sets hasErrors and passes the exception to handleError. After that, writes drop
 * their bytes and flush or close return at once.
 */
package unnamed;

import java.io.IOException;
import okio.ForwardingSink;
import okio.Buffer;
import okio.Sink;

public class FaultTolerantSink extends ForwardingSink {
    public boolean hasErrors;

    public FaultTolerantSink(Sink delegate) {
        super(delegate);
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        if (hasErrors) {
            // Skipping consumes the bytes from the source buffer, so the caller sees them as
            // taken.
            source.skip(byteCount);
            return;
        }
        try {
            super.write(source, byteCount);
        } catch (IOException e) {
            this.hasErrors = true;
            handleError(e);
        }
    }

    @Override
    public void close() throws IOException {
        if (hasErrors) return;
        try {
            super.close();
        } catch (IOException e) {
            this.hasErrors = true;
            handleError(e);
        }
    }

    @Override
    public void flush() throws IOException {
        if (hasErrors) return;
        try {
            super.flush();
        } catch (IOException e) {
            this.hasErrors = true;
            handleError(e);
        }
    }

    public void handleError(IOException e) {
        throw null;
    }
}
