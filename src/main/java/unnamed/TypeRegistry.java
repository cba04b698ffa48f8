package unnamed;

import java.util.HashMap;
import java.util.Map;

public class TypeRegistry {
    /**
     * Fallback when no registered factory fits: the data is returned unwrapped. Its getDataClass
     * throws, so it must never be passed to register.
     */
    public static final Rewinder.RewinderFactory<?> DIRECT_FACTORY = new Rewinder.RewinderFactory<Object>() {
        @Override
        public Rewinder<Object> build(Object data) {
            return new DirectWrapper(data);
        }

        @Override
        public Class<Object> getDataClass() {
            throw new UnsupportedOperationException("Not implemented");
        }
    };
    public final Map<Class<?>, Rewinder.RewinderFactory<?>> factories = new HashMap<>();

    /**
     * An exact class match wins. Otherwise the first registered supertype found is used; HashMap
     * order decides which one if several match.
     */
    public synchronized <T> Rewinder<T> wrap(T data) {
        Disposables.checkNotNull(data, "Argument must not be null");
        Rewinder.RewinderFactory<?> result = factories.get(data.getClass());

        if (result == null) {
            for (Rewinder.RewinderFactory<?> registeredFactory : factories.values()) {
                if (registeredFactory.getDataClass().isAssignableFrom(data.getClass())) {
                    result = registeredFactory;
                    break;
                }
            }
        }

        if (result == null) {
            result = DIRECT_FACTORY;
        }
        Rewinder.RewinderFactory tmp = result;
        return (Rewinder<T>) tmp.build(data);
    }


    /**
     * Keeps one factory per data class; registering the same class again replaces the earlier
     * factory.
     */
    public synchronized void register(Rewinder.RewinderFactory<?> factory) {
        factories.put(factory.getDataClass(), factory);
    }

    /**
     * Only holds the reference, so get returns the same object every time.
     */
    public static final class DirectWrapper implements Rewinder<Object> {
        public final Object data;

        public DirectWrapper(Object data) {
            this.data = data;
        }

        @Override
        public Object get() {
            return data;
        }

        @Override
        public void recycle() {
            // Do nothing.
        }
    }
}
