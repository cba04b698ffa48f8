/*
 * Chooses a DataRewinder factory for a piece of data and builds a rewinder from it. Lookup first
 * tries the exact runtime class, then any registered factory whose data class is a supertype of
 * the data. As a last resort it uses DIRECT_FACTORY, whose rewinder hands back the same object.
 * Both public methods lock on the registry, so lookups never see a half-finished registration.
 */
package unnamed;

import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.util.Preconditions;

import java.util.HashMap;
import java.util.Map;

public class TypeRegistry {
    /**
     * getDataClass throws here, and register calls getDataClass, so this fallback can only be used
     * directly and never registered.
     */
    public static final DataRewinder.Factory<?> DIRECT_FACTORY = new DataRewinder.Factory<Object>() {
        @Override
        public DataRewinder<Object> build(Object data) {
            return new DirectWrapper(data);
        }

        @Override
        public Class<Object> getDataClass() {
            throw new UnsupportedOperationException("Not implemented");
        }
    };
    public final Map<Class<?>, DataRewinder.Factory<?>> factories = new HashMap<>();

    public synchronized <T> DataRewinder<T> wrap(T data) {
        Preconditions.checkNotNull(data, "Argument must not be null");
        DataRewinder.Factory<?> result = factories.get(data.getClass());

        if (result == null) {
            // The search runs over a HashMap, so if several registered classes are supertypes of
            // the data, which one wins does not depend on registration order.
            for (DataRewinder.Factory<?> registeredFactory : factories.values()) {
                if (registeredFactory.getDataClass().isAssignableFrom(data.getClass())) {
                    result = registeredFactory;
                    break;
                }
            }
        }

        if (result == null) {
            result = DIRECT_FACTORY;
        }
        DataRewinder.Factory tmp = result;
        // Raw-type cast, so the factory's element type is not checked against T.
        return (DataRewinder<T>) tmp.build(data);
    }


    public synchronized void register(DataRewinder.Factory<?> factory) {
        // Registering a second factory for the same data class replaces the first.
        factories.put(factory.getDataClass(), factory);
    }

    public static final class DirectWrapper implements DataRewinder<Object> {
        public final Object data;

        public DirectWrapper(Object data) {
            this.data = data;
        }

        @Override
        public Object rewindAndGet() {
            return data;
        }

        /**
         * Nothing to release, since the wrapper only holds a reference to the data.
         */
        @Override
        public void cleanup() {
            // Do nothing.
        }
    }
}
