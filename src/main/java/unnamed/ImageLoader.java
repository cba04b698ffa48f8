package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.sebchlan.picassocompat.RequestCreatorCompat;

import java.io.File;
import java.util.concurrent.ExecutorService;

/**
 * Common interface to display images in UI
 */
public interface ImageLoader {

    /**
     * Image loading priority
     */
    enum Priority {
        /**
         * Constants are declared from lowest to highest, so ordinal() rises with priority.
         * Reordering them changes the ordinals.
         */
        LOW,
        NORMAL,
        HIGH,
    }

    /**
     * Image source with an associated color
     */
    enum CacheStrategy {
        /**
         * Each strategy is declared with a color value.
         */
        MEMORY(0xFF00FF00),
        DISK(0xFF0000FF),
        NETWORK(0xFFFF0000),
        ;

        /**
         * The color argument is not stored, so no constant exposes it after construction.
         */
        CacheStrategy(int color) {}
    }

    /**
     * Create picture load request from given URI.
     *
     * @param uri URI of the image
     * @return {@link RequestCreatorCompat} instance. Clients can config returned
     * request if necessary
     */
    RequestCreatorCompat load(Uri uri);

    /**
     * Create picture load request from given path.
     *
     * @param path path of the image
     * @return {@link RequestCreatorCompat} instance. Clients can config returned
     * request if necessary
     * @see #load(Uri)
     */
    RequestCreatorCompat load(String path);

    /**
     * Create picture load request from given file.
     *
     * @param file path of the image
     * @return {@link RequestCreatorCompat} instance. Clients can config returned
     * request if necessary
     * @see #load(Uri)
     */
    RequestCreatorCompat load(File file);

    /**
     * Create picture load request from given drawable resource.
     *
     * @param resourceId drawable resource id
     * @return {@link RequestCreatorCompat} instance. Clients can config returned
     * request if necessary
     * @see #load(Uri)
     */
    RequestCreatorCompat load(int resourceId);

    /**
     * Apply a transformation.
     *
     * @param transformation transformation to apply
     */
     void transform2(BitmapTarget transformation);

    /**
     * Sets the target view
     *
     * @param target target view
     */
    void into(ImageView target);

    /**
     * Image loader configurator
     */
    interface Builder {
        /**
         * Use external http client
         *
         * @param httpClient http client
         * @return self
         */
        Builder setTransformation(HttpClient httpClient);

        /**
         * Use particular executor.
         *
         * @param executorService executor
         * @return self
         */
        Builder setExecutor(ExecutorService executorService);

        /**
         * Define default image configuration
         *
         * @param configuration configuration
         * @return self
         */
        Builder setConfig(Bitmap.Config configuration);

        /**
         * Build image loader
         *
         * @return image loader instance
         */
        ImageLoader build();
    }
}
