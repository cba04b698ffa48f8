// Stand-in for the Salesforce Chat SDK's chat image loader (not served by any registry; the code names it
// ImageLoader2 in this package) (ImageLoader is the app's image loader interface): built from
// its builder, whose fields it keeps.
package unnamed;

import android.content.Context;

public class ImageLoader2 {

    public final Context context;
    public final ImageCache imageCache;
    public final ExecutorWrapper executor;

    public ImageLoader2(Builder builder, Object unused) {
        this.context = builder.context;
        this.imageCache = builder.imageCache;
        this.executor = builder.executor;
    }

    public static class Builder {
        public Context context;
        public ImageCache imageCache;
        public ExecutorWrapper executor;
    }
}
