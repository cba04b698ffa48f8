package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * Reads LF- or CRLF-terminated lines from a stream through an 8192-byte buffer. Bytes from pos up
 * to end are the unread data. All access to that state locks on the stream.
 */
public class LineReader2 implements Closeable {

    public final InputStream stream;
    public final Charset charset;

    public byte[] buf;
    public int pos;
    public int end;

    /**
     * Creates a new reader.
     *
     * @param in the input stream from which to read lines; not null
     * @param charset the encoding used in the input stream; not null
     * @throws NullPointerException if {@code in} or {@code charset} is null
     * @throws IllegalArgumentException if the specified encoding is not
     * supported
     */
    public LineReader2(InputStream in, Charset charset) {
        if (in == null || charset == null)
            throw new NullPointerException();
        // Only CharsetUtil.DEFAULT_CHARSET is accepted. Any other charset is rejected, even one
        // the platform supports.
        if (!charset.equals(CharsetUtil.DEFAULT_CHARSET))
            throw new IllegalArgumentException("Unsupported encoding");
        stream = in;
        this.charset = charset;
        buf = new byte[8192];
    }

    /**
     * Fills the buffer with more data. Throws EOFException if there is no
     * more data because the end of the stream has been reached.
     */
    public final void fill() throws IOException {
        int n = stream.read(buf, 0, buf.length);
        if (n == -1)
            throw new EOFException();
        // A successful read always restarts the window at 0. A read of 0 bytes leaves pos == end,
        // so the next call fills again.
        pos = 0;
        end = n;
    }

    /**
     * Returns the next line of text available from this reader. A line is
     * represented by zero or more characters followed by {@code '\n'} or {@code
     * "\r\n"}. The string does not include the newline sequence.
     *
     * @return the contents of the line
     * @throws EOFException if the end of the stream is reached before a line
     *     terminator
     * @throws IOException if this reader is closed or some other I/O error
     *     occurs
     */
    public String readLine() throws IOException {
        // Locking on the stream makes readLine and close exclusive with each other.
        synchronized (stream) {
            if (buf == null)
                throw new IOException("LineReader is closed");

            // Read more data if we are at the end of the buffered data.
            if (pos >= end)
                fill();

            // Try to find LF in the buffered data and return the line if successful.
            for (int i = pos; i != end; ++i) {
                if (buf[i] == '\n') {
                    // A CR is dropped only when it sits inside this line. The i != pos check keeps
                    // an empty line from looking back before pos.
                    int lineEnd = (i != pos && buf[i - 1] == '\r') ? i - 1 : i;
                    String res = new String(buf, pos, lineEnd - pos, charset.name());
                    pos = i + 1;
                    return res;
                }
            }

            // Let's anticipate up to 80 characters on top of those already read.
            ByteArrayOutputStream out = new ByteArrayOutputStream(end - pos + 80) {
                @Override
                public String toString() {
                    // A CR that ended an earlier buffer chunk sits at the end of the gathered
                    // bytes, so the CR of a split CRLF is trimmed here.
                    int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;
                    try {
                        return new String(buf, 0, length, charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e); // Since we control the charset this will never happen.
                    }
                }
            };

            while (true) {
                // The first pass copies the unterminated leftover. Later passes copy a whole
                // buffer that held no LF.
                out.write(buf, pos, end - pos);
                // Invalidate the buffered data before refilling.
                end = -1;
                // At end of stream EOFException propagates, and the bytes gathered for this line
                // are not returned.
                fill();
                // Try to find LF in the buffered data and return the line if successful.
                for (int i = pos; i != end; ++i) {
                    if (buf[i] == '\n') {
                        // i == pos means the LF is the first byte of the new buffer, so there is
                        // nothing to append.
                        if (i != pos)
                            out.write(buf, pos, i - pos);
                        pos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }

    @Override
    public void close() throws IOException {
        synchronized (stream) {
            if (buf != null) {
                // Nulling buf makes a second close a no-op and makes later readLine calls throw
                // IOException.
                buf = null;
                stream.close();
            }
        }
    }
}
