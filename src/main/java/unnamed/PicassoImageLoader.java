/*
 * Adapts Picasso to the ImageLoader interface. Each load call wraps a Picasso RequestCreator in
 * RequestCreatorImpl, whose configuration methods forward to the creator and return the same
 * instance for chaining. Its into-style methods wrap the app's callbacks, bitmap targets and
 * transformers in adapter classes that Picasso understands. BitmapTarget listeners are mapped to
 * TargetAdapter objects in the shared targets map, so one listener always reuses the same Picasso
 * Target and cancelRequest can find it. Builder configures a Picasso.Builder and wraps the built
 * instance in a new loader.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.sebchlan.picassocompat.CallbackCompat;
import com.sebchlan.picassocompat.RequestCreatorCompat;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;
import com.squareup.picasso.Transformation;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * A {@link ImageLoader} implementation which relies on usage of Picasso's image loading API
 *
 */
public class PicassoImageLoader implements ImageLoader {
    public final Picasso picasso;
    /**
     * Holds one TargetAdapter per BitmapTarget, filled in by RequestCreatorImpl.a(BitmapTarget).
     * Entries are not removed by this class, so each listener stays referenced for the loader's
     * lifetime.
     */
    public final Map<BitmapTarget, Target> targets = new HashMap<>();

    public PicassoImageLoader(Picasso picasso) {
        this.picasso = picasso;
    }

    public PicassoImageLoader(Context context) {
        // Uses Picasso's shared instance for the context rather than building a new one.
        picasso = Picasso.with(context);
    }

    @Override
    public RequestCreatorCompat load(Uri uri) {
        return new RequestCreatorImpl(picasso, uri);
    }

    @Override
    public RequestCreatorCompat load(String path) {
        return new RequestCreatorImpl(picasso, path);
    }

    @Override
    public RequestCreatorCompat load(File file) {
        return new RequestCreatorImpl(picasso, file);
    }

    @Override
    public RequestCreatorCompat load(int resourceId) {
        return new RequestCreatorImpl(picasso, resourceId);
    }

    @Override
    public void cancelRequest(ImageView view) {
        picasso.cancelRequest(view);
    }

    @Override
    public void cancelRequest(BitmapTarget callback) {
        // Only listeners that went through a load have an adapter to cancel; any other listener is
        // ignored.
        Target t;
        if (targets.containsKey(callback)) {
            t = targets.get(callback);
            picasso.cancelRequest(t);
        }
    }

    /**
     * Inner, not static, because it registers target adapters in the enclosing loader's targets
     * map.
     */
    public class RequestCreatorImpl implements RequestCreatorCompat {

        public final RequestCreator creator;

        public RequestCreatorImpl(Picasso picasso, String path) {
            this.creator = picasso.load(path);
        }

        public RequestCreatorImpl(Picasso picasso, int resourceId) {
            this.creator = picasso.load(resourceId);
        }

        public RequestCreatorImpl(Picasso picasso, Uri uri) {
            this.creator = picasso.load(uri);
        }

        public RequestCreatorImpl(Picasso picasso, File file) {
            this.creator = picasso.load(file);
        }

        @Override
        public void a(ImageView view) {
            creator.into(view);
        }

        @Override
        public void a(BitmapTarget target) {
            // Reusing the stored adapter means Picasso receives the same Target object as before
            // for this listener, which is the one cancelRequest(BitmapTarget) will pass.
            if (targets.containsKey(target)) {
                creator.into(targets.get(target));
            } else {
                TargetAdapter targetAdapter = new TargetAdapter(target);
                targets.put(target, targetAdapter);
                creator.into(targetAdapter);
            }
        }

        @Override
        public RequestCreatorCompat a(BitmapTransformer transformer) {
            // The transformer reaches Picasso through TransformationAdapter, which forwards both
            // its key and its transform.
            creator.transform(new TransformationAdapter(transformer));
            return this;
        }

        @Override
        public RequestCreatorCompat a(int targetWidth, int targetHeight) {
            creator.resize(targetWidth, targetHeight);
            return this;
        }

        /**
         * The single-int overload sets the error drawable, while b(int) below sets the
         * placeholder.
         */
        @Override
        public RequestCreatorCompat a(int errorResId) {
            creator.error(errorResId);
            return this;
        }

        @Override
        public RequestCreatorCompat b(int placeholderResId) {
            creator.placeholder(placeholderResId);
            return this;
        }

        @Override
        public RequestCreatorCompat c() {
            creator.noPlaceholder();
            return this;
        }

        @Override
        public RequestCreatorCompat d() {
            creator.centerCrop();
            return this;
        }

        @Override
        public RequestCreatorCompat a() {
            creator.fit();
            return this;
        }

        @Override
        public void a(ImageView target, CallbackCompat callback) {
            // The callback is wrapped even when it is null, because CallbackAdapter checks for
            // null before forwarding.
            creator.into(target, new CallbackAdapter(callback));
        }

        @Override
        public RequestCreatorCompat b() {
            creator.noFade();
            return this;
        }
    }

    /**
     * Forwards Picasso's success notification to the app callback and skips it when the callback
     * is null.
     */
    public static class CallbackAdapter implements Callback {

        public final CallbackCompat callback;

        public CallbackAdapter(CallbackCompat callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess() {
            if (null != callback) {
                callback.onSuccess();
            }
        }
    }

    public static class TargetAdapter implements Target {
        public final BitmapTarget listener;

        public TargetAdapter(BitmapTarget delegate) {
            this.listener = delegate;
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            ImageLoader.CacheStrategy cacheStrategy = null;
            // Maps Picasso's three load sources one to one onto the loader's CacheStrategy values.
            switch (from) {
                case MEMORY:
                    cacheStrategy = ImageLoader.CacheStrategy.MEMORY;
                    break;
                case DISK:
                    cacheStrategy = ImageLoader.CacheStrategy.DISK;
                    break;
                case NETWORK:
                    cacheStrategy = ImageLoader.CacheStrategy.NETWORK;
                    break;
            }

            // A null listener is allowed; the loaded bitmap is then dropped.
            if (null != listener) {
                listener.onBitmapLoaded(bitmap, cacheStrategy);
            }
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
            if (null != listener) {
                listener.onPrepareLoad(placeHolderDrawable);
            }
        }
    }

    /**
     * Picasso uses key() to tell transformed results apart, so the delegate's key must be distinct
     * for each distinct transformation.
     */
    public static class TransformationAdapter implements Transformation {
        public final BitmapTransformer delegate;

        public TransformationAdapter(BitmapTransformer delegate) {
            this.delegate = delegate;
        }

        @Override
        public String key() {
            return delegate.key();
        }

        @Override
        public Bitmap transform(Bitmap source) {
            return delegate.transform(source);
        }
    }

    /**
     * Each setter changes the wrapped Picasso.Builder and returns this; build() makes a new
     * Picasso instance and wraps it in a new loader.
     */
    public static class Builder implements ImageLoader.Builder {
        public final Picasso.Builder builder;

        public Builder(Context c) {
            builder = new Picasso.Builder(c);
        }

        @Override
        public ImageLoader.Builder setConfig(Bitmap.Config config) {
            builder.defaultBitmapConfig(config);
            return this;
        }

        @Override
        public ImageLoader build() {
            return new PicassoImageLoader(builder.build());
        }

        @Override
        public ImageLoader.Builder setClient(OkHttpClient client) {
            // The OkHttp client is handed to Picasso as its downloader through EL.
            builder.downloader(new EL(client));
            return this;
        }

        @Override
        public ImageLoader.Builder setExecutor(ExecutorService executor) {
            builder.executor(executor);
            return this;
        }
    }
}
