/*
 * Holds settings for camera, gallery and document requests: a directory name, request codes,
 * multiple selection, a MIME filter, compression settings and allowed sources. These are copied
 * from a builder that supplies the defaults. A caller creates a BelvedereConfigBuilder with a
 * Context, adjusts its public fields, and then passes it to the BelvedereConfig constructor.
 */
package unnamed;

import android.content.Context;

import java.util.Arrays;
import java.util.TreeSet;

public class BelvedereConfig {

    public String directoryName;
    public int cameraRequestCode;
    public int galleryRequestCode;
    public int documentRequestCode;
    public boolean allowMultiple;
    public String mimeType;
    public TreeSet<Source> sources;
    public CompressionConfig compressionConfig;

    public BelvedereConfig(BelvedereConfigBuilder builder) {
        this.directoryName = builder.directoryName;
        this.cameraRequestCode = builder.cameraRequestCode;
        this.galleryRequestCode = builder.galleryRequestCode;
        this.documentRequestCode = builder.documentRequestCode;
        this.allowMultiple = builder.allowMultiple;
        this.mimeType = builder.mimeType;
        this.compressionConfig = builder.compressionConfig;
        // The sources set is shared rather than copied, so later changes to the builder's set also
        // show up in this config.
        this.sources = builder.sources;
    }

    public int getDocumentRequestCode() {
        return this.documentRequestCode;
    }
    public int getCameraRequestCode() {
        return cameraRequestCode;
    }

    public static class BelvedereConfigBuilder {
        public Context context;
        public String directoryName = "belvedere-data";
        public int cameraRequestCode = 1602;
        public int galleryRequestCode = 1603;
        public int documentRequestCode = 1653;
        public boolean allowMultiple = true;
        public String mimeType = "*/*";
        public CompressionConfig compressionConfig = new CompressionConfig();
        public boolean debug = false;
        /**
         * Sorted by the natural ordering of Source, and by default holds only camera and gallery.
         */
        public TreeSet<Source> sources = new TreeSet<>(Arrays.asList(
                Source.Camera,
                Source.Gallery));

        public BelvedereConfigBuilder(Context context) {
            this.context = context;
        }

    }
}
