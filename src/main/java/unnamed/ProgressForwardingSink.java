/*
 * Okio sink wrapper that forwards each write to its delegate, then adds the byte count to the
 * listener's running total and reports the written fraction to the callback's result.
 */
package unnamed;

import java.io.IOException;
import okio.ForwardingSink;
import okio.Buffer;

public class ProgressForwardingSink extends ForwardingSink {
    public final ProgressListener listener;


    public ProgressForwardingSink(Source2 sink, ProgressListener listener) {
        super(sink);

        this.listener = listener;
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        this.delegate().write(source, byteCount);
        // The listener must be an UploadProgress, or this cast throws ClassCastException.
        UploadProgress progress = (UploadProgress) this.listener;
        progress.bytesWritten += byteCount;
        FileUploader.ProgressCallback callback = progress.callback;
        if (callback != null) {
            // The float cast gives a fraction such as 0.25 for 512 of 2048 bytes, where integer
            // division would give 0.
            long bytesWritten = progress.bytesWritten;
            long contentLength = progress.body.contentLength();
            // report the written fraction of the whole body
            ((UploadProgressCallback) callback).result.setProgress((float) bytesWritten / contentLength);
        }
    }

    public interface ProgressListener {}
}
