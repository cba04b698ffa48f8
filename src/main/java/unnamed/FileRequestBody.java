/*
 * Request body whose bytes come from a file on disk. The length is read from the file each time it
 * is asked for, and writeTo opens a new source on every call, copies all of it into the sink, then
 * closes it quietly even if the copy throws.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import okhttp3.MediaType;

public class FileRequestBody extends RequestBody {

    public final MediaType contentType;
    public final File file;

    public FileRequestBody(MediaType contentType,
                           File file) {
        this.contentType = contentType;
        this.file = file;
    }

    @Override
    public long contentLength() {
        return this.file.length();
    }

    @Override
    public MediaType contentType() {
        return this.contentType;
    }

    @Override
    public void writeTo(StreamSource bufferedSink) throws IOException {
        Source source = null;

        try {
            source = SourceFactory.source(this.file);
            bufferedSink.writeAll(source);
        } finally {
            NameFormatter.closeQuietly(source);
        }


    }
}
