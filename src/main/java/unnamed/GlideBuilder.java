/*
 * Plain mutable holder for Glide configuration: pools, caches, executors, request defaults,
 * listeners and logging flags. It has no methods, so fields are read and written directly. Only
 * transformations, animationFactory and logLevel start with values; the rest are null or false
 * until set.
 */
package unnamed;

import android.util.Log;

import java.util.List;
import java.util.Map;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.TransitionFactory;
import com.bumptech.glide.request.RequestListener;

public final class GlideBuilder {
    /**
     * The map instance itself is final and keyed by class, so entries are added to it rather than
     * the map being replaced.
     */
    public final Map<Class<?>, Transformation<?, ?>> transformations = new CollectionArrayMap<>();
    public ArrayPool arrayPool;
    public ArrayPool2 bitmapPool;
    public Tag memoryCache;
    public DiskCache.Factory diskCacheFactory;
    public DefaultRequestOptionsFactory defaultRequestOptionsFactory;
    /**
     * The default factory returns a new ImageOptions on every build call, so no options object is
     * shared between builds.
     */
    public GlideComponents.AnimationFactory animationFactory = new GlideComponents.AnimationFactory() {
        public ImageOptions build() {
            return new ImageOptions();
        }
    };
    public GlideExecutor sourceExecutor;
    public GlideExecutor diskCacheExecutor;
    /**
     * Starts at Android's INFO log level.
     */
    public int logLevel = Log.INFO;

    public RequestOptionsFactory.Builder requestOptionsFactory;
    public RequestOptions defaultRequestOptions;
    public TransitionFactory transitionFactory;
    public List<RequestListener<Object>> defaultRequestListeners;
    public GlideExecutor animationExecutor;
    public boolean isResourceDecodingEnabled;
    public boolean isImageDecoderEnabledForBitmaps;
    public boolean logRequestOrigins;
}
