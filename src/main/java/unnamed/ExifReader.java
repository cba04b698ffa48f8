/*
 * Wraps creation of Android ExifInterface objects in a factory that a Builder hands to the reader.
 */
package unnamed;

import android.media.ExifInterface;

import java.io.IOException;

public class ExifReader {
    public static final TaggedLogger logger = TaggedLoggerFactory.getLogger(ExifReader.class);

    public final ExifInterfaceFactory factory;

    public ExifReader(Builder builder) {
        this.factory = builder.factory;
    }

    public static class ExifInterfaceFactory {
        /**
         * Returns null instead of throwing when the file can't be read, after logging the path and
         * the exception at level 4.
         */
        public ExifInterface openExifInterface(String entryPath) {
            try {
                return new ExifInterface(entryPath);
            } catch (IOException e) {
                logger.logFormatted(4, "Unable to read Exif data for file at {}\n{}",
                        new Object[]{entryPath, e});
                return null;
            }
        }
    }

    public static class Builder {

        public ExifInterfaceFactory factory;
    }
}
