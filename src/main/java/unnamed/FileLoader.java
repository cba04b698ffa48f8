/*
 * Lets Glide load a local File either as a read-only ParcelFileDescriptor or as an InputStream. A
 * FileDataSource supplies open, close and the data class for one of these types. Each of the two
 * factory subclasses passes its source to FileLoaderFactory, whose build creates a FileLoader that
 * shares that source. buildLoadData keys the load by the File and hands it to a FileFetcher. The
 * fetcher opens the data in loadData, reports it through the callback, and closes it again in
 * cleanup.
 */
package unnamed;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher.DataCallback;
import com.bumptech.glide.load.DataSource;

public class FileLoader<Data> implements ModelLoader {

    public final FileDataSource<Data> factory;

    public FileLoader(FileDataSource<Data> factory) {
        this.factory = factory;
    }

    @Override
    public ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
        // handles accepts every model, so this cast is the only type check. A model that is not a
        // File throws ClassCastException here.
        File file = (File) model;
        // ObjectKey wraps the File, so two loads share a cache identity exactly when their Files
        // are equal, which for File means the same abstract path.
        return new ModelLoader.LoadData<>(new ObjectKey(file), new FileFetcher<>(file, this.factory));
    }

    @Override
    public boolean handles(Object model) {
        return true;
    }

    /**
     * Each load opens its own read-only descriptor, and close releases it when the fetcher cleans
     * up.
     */
    public static class FileDescriptorFactory extends FileLoader.FileLoaderFactory<ParcelFileDescriptor> {
        public FileDescriptorFactory() {
            super(new FileLoader.FileDataSource<ParcelFileDescriptor>() {
                public ParcelFileDescriptor open(File file) throws FileNotFoundException {
                    return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                }

                public void close(ParcelFileDescriptor data) throws IOException {
                    data.close();
                }

                public Class<ParcelFileDescriptor> getDataClass() {
                    return ParcelFileDescriptor.class;
                }
            });
        }
    }

    /**
     * Each load opens a new FileInputStream, and close shuts that stream when the fetcher cleans
     * up.
     */
    public static class StreamFactory extends FileLoader.FileLoaderFactory<InputStream> {
        public StreamFactory() {
            super(new FileLoader.FileDataSource<InputStream>() {
                public InputStream open(File file) throws FileNotFoundException {
                    return new FileInputStream(file);
                }

                public void close(InputStream data) throws IOException {
                    data.close();
                }

                public Class<InputStream> getDataClass() {
                    return InputStream.class;
                }
            });
        }
    }

    /**
     * build ignores multiFactory. Every loader it returns shares the single FileDataSource given
     * to this factory at construction.
     */
    public static class FileLoaderFactory<Data> implements TypedFactory<File, Data> {
        public final FileLoader.FileDataSource<Data> factory;

        public FileLoaderFactory(FileLoader.FileDataSource<Data> factory) {
            this.factory = factory;
        }

        @Override
        public final ModelLoader<File, Data> build(MultiModelLoaderFactory multiFactory) {
            return new FileLoader<>(this.factory);
        }
    }

    public static final class FileFetcher<Data> implements DataFetcher<Data> {
        public final File file;
        public final FileDataSource<Data> factory;
        /**
         * Holds what loadData opened so that cleanup can close it. It stays null if open threw,
         * and cleanup then does nothing.
         */
        public Data data;

        public FileFetcher(File file, FileDataSource<Data> factory) {
            this.file = file;
            this.factory = factory;
        }

        /**
         * open runs synchronously on the calling thread. A FileNotFoundException is reported
         * through onLoadFailed and returns early, so onDataReady is reached only after open
         * succeeds.
         */
        public void loadData(Priority priority, DataCallback<? super Data> callback) {
            try {
                this.data = this.factory.open(this.file);
            } catch (FileNotFoundException e) {
                Log.isLoggable("FileLoader", Log.DEBUG);

                callback.onLoadFailed(e);
                return;
            }
            callback.onDataReady(this.data);
        }

        public void cleanup() {
            if (this.data != null) {
                try {
                    this.factory.close(this.data);
                } catch (IOException e) {
                }

            }
        }

        public void cancel() {
        }

        /**
         * LOCAL marks the data as read from the device rather than fetched remotely or taken from
         * a cache.
         */
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }

        public Class<Data> getDataClass() {
            return this.factory.getDataClass();
        }
    }

    /**
     * Pairs open with close for one data type. getDataClass tells callers what open returns.
     */
    public interface FileDataSource<Data> {
        void close(Data data) throws IOException;

        Class<Data> getDataClass();

        Data open(File file) throws FileNotFoundException;
    }
}
