package unnamed;

import java.util.Collections;
import java.util.List;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.util.Preconditions;

/**
 * Turns a model into LoadData for a requested width, height and options.
 */
public interface ModelLoader<Model, Data> {
    /** A container for a set of data keys and a data fetcher. */
    class LoadData<Data> {
        /** A list of alternate, equivalent keys. */
        public final List<Key> alternateKeys;
        /** The key for the data. */
        public final Key sourceKey;
        /** The fetcher used to load the data. */
        public final DataFetcher<Data> fetcher;

        public LoadData(Key sourceKey, DataFetcher<Data> fetcher) {
            // This constructor always leaves alternateKeys empty, so its null check below can
            // never fail.
            List<Key> alternateKeys = Collections.emptyList();
            // sourceKey and fetcher are each checked with Preconditions.checkNotNull before they are
            // stored.
            Preconditions.checkNotNull(sourceKey, "Argument must not be null");
            this.sourceKey = sourceKey;
            Preconditions.checkNotNull(alternateKeys, "Argument must not be null");
            this.alternateKeys = alternateKeys;
            Preconditions.checkNotNull(fetcher, "Argument must not be null");
            this.fetcher = fetcher;
        }
    }
    /** Returns a {@link LoadData} containing a set of keys and a {@link DataFetcher}. */
    LoadData<Data> buildLoadData(Model model, int width, int height, Options options);

    /**
     * Returns true if the {@link ModelLoader} can possibly handle translating the given model type
     * into data, but there's no guarantee that the model itself will actually contain the necessary
     * information.
     */
    boolean handles(Model model);
}
