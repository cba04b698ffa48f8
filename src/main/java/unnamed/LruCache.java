package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A cache that holds strong references to a limited number of values. Each time
 * a value is accessed, it is moved to the head of a queue. When a value is
 * added to a full cache, the value at the end of that queue is evicted.
 *
 * <p>
 * Override {@link #entryRemoved} to be notified of evicted, rejected or replaced
 * values.
 *
 * <p>
 * By default, the cache size is measured in the number of entries. Override
 * {@link #sizeOf} to size the cache in different units.
 */
public class LruCache<T, Y> {
    public final Map<T, Y> map;
    public long size;
    public long maxSize;

    public LruCache(long maxSize) {
        // Access order (true) makes iteration run least recently used first, so trimToSize always
        // evicts the first entry. 100 and 0.75 only set initial capacity.
        map = new LinkedHashMap<T, Y>(100, 0.75f, true);
        this.maxSize = maxSize;
    }

    /**
     * Returns the value for {@code key} if it exists in the cache. If a value
     * was returned, it is moved to the head of the queue.
     */
    public synchronized Y get(T key) {
        // With an access-ordered map, a successful get marks the key as most recently used.
        return map.get(key);
    }

    /**
     * For caches that do not override {@link #sizeOf}, this returns the maximum
     * number of entries in the cache. For all other caches, this returns the
     * maximum size in the units defined by {@link #sizeOf}.
     */
    public synchronized long getMaxSize() {
        return maxSize;
    }

    /**
     * Removes the entry for {@code key} if it exists.
     *
     * @return the previous value mapped by {@code key}.
     */
    public synchronized Y remove(T key) {
        Y previous = map.remove(key);
        // Size is reduced only when a mapping existed, so removing an absent key changes nothing.
        if (previous != null) {
            size -= sizeOf(previous);
        }
        return previous;
    }

    /**
     * Clear the cache, calling {@link #entryRemoved} on each removed entry.
     */
    public void evictAll() {
        trimToSize(0);
    }

    /**
     * Caches {@code value} for {@code key}. The value is moved to the head of
     * the queue. A value whose size is not below the maximum size is not cached.
     *
     * @return the previous value mapped by {@code key}, or null if the value
     * was not cached.
     */
    public synchronized Y put(T key, Y value) {
        long addedSize = sizeOf(value);
        // A value equal to maxSize is rejected too. It is reported through entryRemoved, null is
        // returned, and any existing mapping for the key stays untouched.
        if (addedSize >= maxSize) {
            entryRemoved(key, value);
            return null;
        }
        if (value != null) {
            size += addedSize;
        }
        Y previous = map.put(key, value);
        if (previous != null) {
            size -= sizeOf(previous);
            // Replacing a value with an equal one is not reported as a removal.
            if (!previous.equals(value)) {
                entryRemoved(key, previous);
            }
        }


        // Trimming runs after the insert, so the new entry is evicted last. For example, with
        // maxSize 3 and sizeOf 1, a fourth put evicts the least recently used key.
        trimToSize(maxSize);
        return previous;
    }

    /**
     * Remove the eldest entries until the total of remaining entries is at or
     * below the requested size.
     *
     * @param maxSize the maximum size of the cache before returning.
     */
    public synchronized void trimToSize(long maxSize) {
        // Each pass removes exactly one entry, the eldest, until size is at or below the limit. A
        // limit of 0 empties the cache.
        while (size > maxSize) {
            Iterator<Map.Entry<T, Y>> iter = map.entrySet().iterator();
            Map.Entry<T, Y> toEvict = iter.next();
            Y value = toEvict.getValue();

            size -= sizeOf(value);

            T key = toEvict.getKey();

            iter.remove();

            // The callback runs after removal, so the map no longer holds the entry.
            entryRemoved(key, value);
        }
    }

    /**
     * Called for entries that have been evicted to make space, rejected by
     * {@link #put} as too large, or replaced by a call to {@link #put}. The
     * default implementation does nothing.
     */
    public void entryRemoved(T key, Y value) {
    }


    /**
     * Returns the size of the entry for {@code value}. This is 1 by default
     * but other caches may override to measure in collection size.
     */
    public int sizeOf(Y value) {
        // Size stays consistent only if an override returns the same result for a value when it is
        // added and when it is removed.
        return 1;
    }

}
