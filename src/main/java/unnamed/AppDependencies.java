/*
 * Builds one network, disk, memory and image store from a shared StoreConfig and hands them out
 * through getters. getInstance creates a single process-wide instance on its first call under the
 * class lock. Later calls return that instance and ignore their arguments, while setInstance can
 * swap it out.
 */
package unnamed;

import android.content.Context;

public class AppDependencies {

    public NetworkStore networkStore;
    public DiskStore diskStore;
    public MemoryStore memoryStore;
    public ImageStore imageStore;

    public static AppDependencies instance;
    public AppDependencies(Context context, StoreConfig storeConfig) {
        // Replaces the caller's context with the application context before any store is built, so
        // all four stores receive the same application-level context.
        context = context.getApplicationContext();
        this.networkStore = new NetworkStore(context, storeConfig);
        this.diskStore = new DiskStore(context, storeConfig);
        this.memoryStore = new MemoryStore(context, storeConfig);
        this.imageStore = new ImageStore(context, storeConfig);
    }

    public static synchronized AppDependencies getInstance(Context context, StoreConfig storeConfig) {
        if (instance == null) {
            instance = new AppDependencies(context, storeConfig);
        }
        return instance;
    }

    public NetworkStore getNetworkStore() {
     return networkStore;
    }

    public DiskStore getDiskStore() {
        return diskStore;
    }

    public MemoryStore getMemoryStore() {
        return memoryStore;
    }

    public ImageStore getImageStore() {
        return imageStore;
    }

    /**
     * Uses the same class lock as getInstance; setting null makes the next getInstance call build
     * a fresh instance from its own arguments.
     */
    public static synchronized void setInstance(AppDependencies instance) {
        AppDependencies.instance = instance;
    }
}
