package unnamed;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.DataSource;

public interface Request2 {
    /**
     * Fetchers report here. onSuccess also receives originalKey, which may differ from key.
     */
    interface FetcherCallback {
        void reschedule();

        void onFailure(CacheKey key, Exception exception, DataFetcher<?> fetcher, DataSource dataSource);

        void onSuccess(
                CacheKey key,
                Object data,
                DataFetcher<?> fetcher,
                DataSource dataSource,
                CacheKey originalKey);
    }

    boolean isCancelled();

    void cancel();
}
