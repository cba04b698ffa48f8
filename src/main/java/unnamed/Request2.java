/*
 * Contract for a cancellable request. Its nested callback lets a fetch report success with its
 * keys, data, fetcher and source, report a failure, or ask to be rescheduled.
 */
package unnamed;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;

public interface Request2 {
    interface FetcherCallback {
        void reschedule();

        void onFailure(Key key, Exception exception, DataFetcher<?> fetcher, DataSource dataSource);

        void onSuccess(
                Key key,
                Object data,
                DataFetcher<?> fetcher,
                DataSource dataSource,
                Key originalKey);
    }

    boolean isCancelled();

    void cancel();
}
