package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Buffers input from an {@link InputStream} for reading lines terminated by
 * {@code '\n'}. Reading and closing are synchronized on the source stream.
 */
public class LineReader implements Closeable {

    /**
     * The stream.
     */
    public final InputStream stream;

    /**
     * Only StandardCharsets.US_ASCII is ever stored, because the constructor rejects any other charset.
     */
    public final Charset charset;

    /**
     * Buffered data is stored in {@code buffer[bufferPos .. bufferEnd - 1]}.
     */
    public byte[] buffer;
    /**
     * Both positions start at 0, so the first readLine call fills the buffer. bufferEnd is set to
     * -1 while a line spans refills, so a failed refill forces a fresh fill on the next call.
     */
    public int bufferPos;
    public int bufferEnd;


    /**
     * Constructs a new {@code LineReader} with a buffer of 8192 bytes.
     *
     * @param Stream
     *            the {@code InputStream} to read data from.
     * @param charset
     *            the charset used to decode data. Only
     *            {@code StandardCharsets.US_ASCII} is supported.
     * @throws NullPointerException
     *             if {@code Stream} or {@code charset} is null.
     * @throws IllegalArgumentException
     *             if the specified charset is not supported.
     */
    public LineReader(InputStream Stream, Charset charset) {
        if (Stream == null || charset == null) {
            throw new NullPointerException();
        }
        if (!charset.equals(StandardCharsets.US_ASCII)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }

        this.stream = Stream;
        this.charset = charset;
        this.buffer = new byte[8192];
    }

    /**
     * Closes the reader by closing the source stream. Once the reader has been
     * closed, further {@code readLine()} calls will throw an IOException.
     *
     * @throws IOException
     *             for errors when closing the source stream.
     */
    @Override
    public void close() throws IOException {
        // This locks on the same monitor as readLine, so the buffer cannot be nulled in the middle
        // of a read. A null buffer marks the reader closed, and a second close does not close the
        // stream again.
        synchronized (stream) {
            if (buffer != null) {
                buffer = null;
                stream.close();
            }
        }
    }

    /**
     * Fills the {@code buffer} with more data. Only called when {@code bufferPos >=
     * bufferEnd}.
     *
     * @throws IOException
     *             for errors when reading the source stream.
     */
    public final void fillBuffer() throws IOException {
        // With a non-empty buffer this blocks for at least one byte. On EOF or an error, bufferPos
        // and bufferEnd are left untouched.
        int result = stream.read(buffer, 0, buffer.length);
        if (result == -1) {
            throw new EOFException();
        }
        bufferPos = 0;
        bufferEnd = result;
    }

    /**
     * Returns the next line of text available from this reader.
     *
     * <p/>A line is represented by zero or more characters followed by
     * {@code '\n'}. The string does not include the {@code '\n'} or a
     * {@code '\r'} directly before it.
     *
     * @return the contents of the line.
     * @throws EOFException
     *             if the end of the stream is reached before a {@code '\n'}.
     * @throws IOException
     *             for errors when reading the source stream.
     */
    public String readLine() throws IOException {
        synchronized (stream) {
            if (buffer == null) {
                throw new IOException("LineReader is closed");
            }

            // Read more data if we are at the end of the buffered data.
            // Though it's an error to read after an exception, we will let
            // {@code fillBuffer()} throw again if that happens; thus we need
            // to handle end == -1 as well as end == pos.
            if (bufferPos >= bufferEnd) {
                fillBuffer();
            }
            // Try to find LF in the buffered data and return the line if
            // successful.
            for (int i = bufferPos; i != bufferEnd; ++i) {
                if (buffer[i] == '\n') {
                    int start = bufferPos;
                    int lineEnd = i;
                    // Skip the preceding '\r' if present.
                    if (i != start && buffer[i - 1] == '\r') {
                        lineEnd--;
                    }
                    // An unsupported charset name would surface here as
                    // UnsupportedEncodingException, which is an IOException.
                    String line = new String(buffer, start, lineEnd - start, charset.name());
                    bufferPos = i + 1;
                    return line;
                }
            }

            // Let's anticipate up to 80 characters on top of those already read.
            ByteArrayOutputStream out = new ByteArrayOutputStream(bufferEnd - bufferPos + 80) {
                @Override
                public String toString() {
                    // This drops a trailing '\r' even when it ended an earlier chunk and the '\n'
                    // opened the next one.
                    int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;
                    try {
                        return new String(buf, 0, length, charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e); // Since we control the charset this will never happen.
                    }
                }
            };

            while (true) {
                // The unterminated tail must be copied out before fillBuffer overwrites the
                // buffer.
                out.write(buffer, bufferPos, bufferEnd - bufferPos);
                // Mark unterminated line in case fillBuffer throws EOFException or IOException.
                bufferEnd = -1;
                // On EOF the bytes collected in out are discarded, and the partial line is lost
                // with the exception.
                fillBuffer();
                // Try to find LF in the buffered data and return the line if successful.
                for (int i = bufferPos; i != bufferEnd; ++i) {
                    if (buffer[i] == '\n') {
                        int start = bufferPos;
                        bufferPos = i + 1;
                        // Nothing is written when '\n' is the first byte of the new chunk.
                        if (i != start) {
                            out.write(buffer, start, i - start);
                        }
                        return out.toString();
                    }
                }
            }
        }
    }
}
