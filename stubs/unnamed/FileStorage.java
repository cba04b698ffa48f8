// Stand-in for the Salesforce Chat SDK's file storage (not served by any registry; the code names it
// FileStorage in this package): built from its builder, whose fields it keeps.
package unnamed;

import android.content.ContentResolver;
import android.content.Context;

public class FileStorage {

    public final Context context;
    public final ValueHolder3<String> authority;
    public final ImageResizer resizer;
    public final ContentResolver contentResolver;
    public final FileNameGenerator fileNames;
    public final Clock clock;
    public final UriFactory uriFactory;

    public FileStorage(Builder builder, Object unused) {
        this.context = builder.context;
        this.authority = builder.authority;
        this.resizer = builder.resizer;
        this.contentResolver = builder.contentResolver;
        this.fileNames = builder.fileNames;
        this.clock = builder.clock;
        this.uriFactory = builder.uriFactory;
    }

    public static class Builder {
        public Context context;
        public ValueHolder3<String> authority;
        public ImageResizer resizer;
        public ContentResolver contentResolver;
        public FileNameGenerator fileNames;
        public Clock clock;
        public UriFactory uriFactory;
    }
}
