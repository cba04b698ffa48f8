// Stand-in for the Salesforce Chat SDK's file transfer manager (not served by any registry; the code names it
// FileTransferManager in this package): built from its builder, whose fields it keeps. File
// transfer is off in the app's sessions.
package unnamed;

import android.content.Context;

public class FileTransferManager {

    public final Context context;
    public final String authority;
    public final ImageCache imageCache;
    public final ImageLoader2 loader;
    public final FileStorage storage;
    public final FileUploader uploader;

    public FileTransferManager(Builder builder, Object unused) {
        this.context = builder.context;
        this.authority = builder.authority;
        this.imageCache = builder.imageCache;
        this.loader = builder.loader;
        this.storage = builder.storage;
        this.uploader = builder.uploader;
    }

    public static class Builder {
        public Context context;
        public String authority;
        public ImageCache imageCache;
        public ImageLoader2 loader;
        public FileStorage storage;
        public FileUploader uploader;
    }
}
