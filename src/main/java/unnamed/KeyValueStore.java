package unnamed;

import java.lang.reflect.Type;

/**
 * Values get their type only at read time: get must be given the class, or a Type for generic
 * values, that matches what was stored.
 */
public interface KeyValueStore
{
    /**
     * Saves the given item under the given key.
     */
    <T> void put(String key, T item);

    /**
     * Returns the object stored under the given key as an instance of the given class.
     *
     * @throws WrappedRuntimeException2 if there was a problem fetching the data
     */
    <T> T get(String key, Class<T> clazz) throws WrappedRuntimeException2;

    /**
     * Returns the object stored under the given key as an instance of the given type.
     *
     * @throws WrappedRuntimeException2 if there was a problem fetching the data
     */
    <T> T get(String key, Type type) throws WrappedRuntimeException2;

    /**
     * Removes the value stored under the given key.
     */
    boolean delete(String key);

    /**
     * Returns true if this store contains a value for the given key.
     */
    boolean contains(String key);
}
