/*
 * Glide model loader that reads a whole File into a ByteBuffer. buildLoadData pairs an ObjectKey
 * of the file, used as its cache key, with a fetcher that reads the file only when loadData is
 * called. The read is synchronous and reports exactly one outcome to the callback: the buffer or
 * the IOException. The nested factory supplies a new loader for File-to-ByteBuffer registration.
 */
package unnamed;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.util.ByteBufferUtil;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher.DataCallback;
import com.bumptech.glide.load.DataSource;

public class ByteBufferFileLoader implements ModelLoader {
    @Override
    public LoadData buildLoadData(Object model, int width, int height, Options options) {
        File file = (File) model;
        return new LoadData<>(new ObjectKey(file), new ByteBufferFileLoader.ByteBufferFetcher(file));
    }

    @Override
    public boolean handles(Object model) {
        File file = (File) model;
        // Every File is accepted; the cast only makes a non-File model fail with
        // ClassCastException.
        return true;
    }

    public static final class ByteBufferFetcher implements DataFetcher<ByteBuffer> {
        public final File file;

        public ByteBufferFetcher(File file) {
            this.file = file;
        }

        @Override
        public void loadData(Priority priority, DataCallback<? super ByteBuffer> dataCallback) {
            ByteBuffer result;
            try {
                result = ByteBufferUtil.fromFile(this.file);
            } catch (IOException e) {
                Log.isLoggable("ByteBufferFileLoader", 3);

                dataCallback.onLoadFailed(e);
                // Returning here stops onDataReady from also being called after a failure has been
                // reported.
                return;
            }

            dataCallback.onDataReady(result);
        }

        /**
         * The fetcher keeps no state between calls, so cleanup and cancel have nothing to do.
         */
        @Override
        public void cleanup() {
        }

        @Override
        public void cancel() {
        }

        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @Override
        public DataSource getDataSource() {
            // Reported as local data because the bytes are read from a file on the device.
            return DataSource.LOCAL;
        }
    }

    /**
     * Builds a fresh loader on each call; the loader has no fields, so the instances are
     * interchangeable.
     */
    public static class ByteBufferFileLoaderFactory implements TypedFactory<File, ByteBuffer> {
        public ByteBufferFileLoaderFactory() {
        }

        @Override
        public ModelLoader<File, ByteBuffer> build(MultiModelLoaderFactory factory) {
            return new ByteBufferFileLoader();
        }
    }
}
