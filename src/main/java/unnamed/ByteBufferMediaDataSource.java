/*
 * Presents a ByteBuffer as a MediaDataSource. getSize reports the buffer's limit, and each read
 * moves the buffer's own position before copying bytes out.
 */
package unnamed;

import android.media.MediaDataSource;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferMediaDataSource extends MediaDataSource {

    public final ByteBuffer buffer;

    public ByteBufferMediaDataSource(AppComponent.AppComponentBuilder componentBuilder, ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }

    @Override
    public void close() {
    }

    @Override
    public long getSize() {
        return (long) this.buffer.limit();
    }

    @Override
    public int readAt(long position, byte[] destination, int offset, int size) {
        // Positions at or past the limit return -1, which MediaDataSource reads as end of data.
        if (position >= ((long) this.buffer.limit())) {
            return -1;
        }
        // Cast keeps the Buffer.position(int) signature on older runtimes
        ((Buffer) this.buffer).position((int) position);
        // Copies at most the bytes between position and limit: with limit 100, position 90 and
        // size 32, 10 bytes are copied and 10 returned.
        int min = Math.min(size, this.buffer.remaining());
        this.buffer.get(destination, offset, min);
        return min;
    }
}
