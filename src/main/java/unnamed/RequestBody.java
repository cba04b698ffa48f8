/*
 * Abstract HTTP request body with a content type, an optional length and a writeTo method that
 * streams bytes into a sink; a length of -1 means the length is unknown. The static create methods
 * cover strings, byte arrays or slices of them, and files. String content is encoded first and
 * then takes the byte path, which returns an anonymous body over the same array, while files go to
 * FileRequestBody.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import okhttp3.MediaType;

public abstract class RequestBody {

    public abstract MediaType contentType();

    public long contentLength() throws IOException {
        return -1L;
    }


    public static RequestBody create(MediaType contentType,
                                     String content) {
        Charset charset = NameFormatter.UTF_8;
        // A content type without a charset gets UTF-8 and is parsed again with charset=utf-8
        // appended, so text/plain becomes text/plain; charset=utf-8 and the declared type matches
        // the bytes; a null type simply uses UTF-8.
        if (contentType != null) {
            charset = contentType.charset();
            if (charset == null) {
                charset = NameFormatter.UTF_8;
                contentType = MediaType.parse(contentType + "; charset=utf-8");
            }
        }

        byte[] bytes = content.getBytes(charset);
        return create(contentType,
                bytes);
    }

    public static RequestBody create(MediaType contentType,
                                     byte[] content) {
        return create(contentType,
                content,
                0,
                content.length);
    }

    public static RequestBody create(final MediaType contentType,
                                     final byte[] content,
                                     final int offset,
                                     final int byteCount) {
        if (content == null) {
            throw new NullPointerException("content == null");
        } else {
            // Bounds are checked up front, so a bad offset or count fails here rather than later
            // in writeTo.
            NameFormatter.checkOffsetAndCount(content.length,
                    offset,
                    byteCount);
            return new RequestBody() {
                @Override
                public MediaType contentType() {
                    return contentType;
                }

                @Override
                public long contentLength() {
                    return (long) byteCount;
                }

                @Override
                public void writeTo(StreamSource sink) throws IOException {
                    sink.write(content,
                            offset,
                            byteCount);
                }
            };
        }
    }

    public static RequestBody create(MediaType contentType,
                                     File file) {
        if (file == null) {
            throw new NullPointerException("file == null");
        } else {
            return new FileRequestBody(contentType,
                    file);
        }
    }

    public abstract void writeTo(StreamSource bytes) throws IOException;


    public RequestBody() {
    }

}
