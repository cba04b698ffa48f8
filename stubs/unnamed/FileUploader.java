// Stand-in for the Salesforce Chat SDK's file uploader (not served by any registry; the code names it
// FileUploader in this package): built from its builder, whose fields it keeps.
package unnamed;

public class FileUploader {

    public final ImageCache imageCache;
    public final ImageLoader2 loader;

    public FileUploader(Builder builder, Object unused) {
        this.imageCache = builder.imageCache;
        this.loader = builder.loader;
    }

    public static class Builder {
        public ImageCache imageCache;
        public ImageLoader2 loader;
    }
}
