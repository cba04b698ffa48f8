/*
 * Caches, per model class, the loader list that a MultiModelFactory builds. register adds a
 * factory and empties the cache, so the next getLoadersForClass call rebuilds the list.
 * getLoadersForModel then keeps only the cached loaders whose handles accepts the given model
 * instance. register, getLoadersForClass and getDataClasses are synchronized on the registry, so
 * cache reads, builds and clearing do not interleave.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.bumptech.glide.Registry;
import com.github.mikephil.charting.utils.ObjectPool;

/**
 * Caches the {@link ModelLoader}s registered for each model class.
 */
public class ModelLoaderRegistry {

    public final LoaderCache loaderCache;
    public final MultiModelFactory multiModelLoaderFactory;

    public ModelLoaderRegistry(ObjectPool<List<Throwable>> throwableListPool) {
        MultiModelFactory factory = new MultiModelFactory(throwableListPool);
        this.loaderCache = new LoaderCache();
        this.multiModelLoaderFactory = factory;
    }

    public synchronized <Model, Data> void register(Class<Model> modelClass, Class<Data> dataClass,
                                                    TypedFactory<? extends Model, ? extends Data> factory) {

        multiModelLoaderFactory.append(modelClass, dataClass, factory);
        // The whole cache is dropped, so each class's list is rebuilt from the updated factory the
        // next time it is looked up.
        loaderCache.cache.clear();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public final synchronized <A> List<ModelLoader<A, ?>> getLoadersForClass(Class<A> modelClass) {
        LoaderCache.CachedLoaders<?> cachedLoaders = loaderCache.cache.get(modelClass);
        List loaders = cachedLoaders == null ? null : cachedLoaders.loaders;
        if (loaders == null) {
            // The list is wrapped as unmodifiable because the same cached instance is returned to
            // every caller.
            loaders = Collections.unmodifiableList(multiModelLoaderFactory.build(modelClass));
            // A non-null result from put means an entry already existed for this class, even
            // though the lookup above found none; that case is reported as IllegalStateException.
            if (loaderCache.cache.put(modelClass, new LoaderCache.CachedLoaders(loaders)) != null) {
                throw new IllegalStateException("Already cached loaders for model: " + modelClass);
            }
        }
        return loaders;
    }

    public synchronized List<Class<?>> getDataClasses(Class<?> modelClass) {
        List<Class<?>> result = multiModelLoaderFactory.getDataClasses(modelClass);

        return result;
    }

    /**
     * Returns all {@link ModelLoader}s capable of handling the given model.
     */
    public <A> List<ModelLoader<A, ?>> getLoadersForModel(A model) {
        List<ModelLoader<A, ?>> modelLoaders = getLoadersForClass(getClass(model));
        // Both an empty registration list and a list in which no loader handles the model throw
        // NoModelLoaderAvailableException; the second case also carries the candidate loaders.
        if (modelLoaders.isEmpty()) {
            throw new Registry.NoModelLoaderAvailableException(model);
        }
        int size = modelLoaders.size();

        boolean isEmpty = true;
        List<ModelLoader<A, ?>> filteredLoaders = Collections.emptyList();

        for (int i = 0; i < size; i++) {
            ModelLoader<A, ?> loader = modelLoaders.get(i);

            if (loader.handles(model)) {
                if (isEmpty) {
                    // The result list is allocated only on the first match and sized to the
                    // loaders still left (size - i), so a model that no loader matches allocates
                    // nothing.
                    filteredLoaders = new ArrayList<>(size - i);

                    isEmpty = false;
                }

                filteredLoaders.add(loader);
            }
        }

        if (!filteredLoaders.isEmpty()) {
            return filteredLoaders;
        } else {
            throw new Registry.NoModelLoaderAvailableException(model, modelLoaders);
        }
    }

    /**
     * Returns the runtime class for the given model.
     */
    // The class is a Class<? extends A>, which cannot be expressed with wildcards.
    @SuppressWarnings("unchecked")
    private static <A> Class<A> getClass(A model) {
        return (Class<A>) model.getClass();
    }

    public static class LoaderCache {
        public final Map<Class<?>, CachedLoaders<?>> cache = new HashMap<>();

        public static class CachedLoaders <Model> {
            public final List<ModelLoader<Model, ?>> loaders;

            public CachedLoaders(List<ModelLoader<Model, ?>> loaders) {
                this.loaders = loaders;
            }
        }
    }
}
