package unnamed;

import androidx.collection.SimpleArrayMap;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * A {@link SimpleArrayMap} that also implements {@link Map}, exposing key, value and
 * entry collections backed by the map.
 */
public class CollectionArrayMap<K, V> extends SimpleArrayMap<K, V> implements Map<K, V> {

    /**
     * Stays null until the first entrySet, keySet or values call.
     */
    public MapCollections<K, V> collections;

    /**
     * Create a new empty map.
     */
    public CollectionArrayMap() {

        super();
    }

    /**
     * Create a new map with a given initial capacity.
     */
    public CollectionArrayMap(final int capacity) {

        super(capacity);
    }

    /**
     * Create a new map with the mappings from the given map.
     */
    public CollectionArrayMap(final SimpleArrayMap map) {

        super(map);
    }

    // Lazily creates the view collections bound to this map.
    private MapCollections<K, V> getCollections() {

        if (this.collections == null) {
            // The views are live. Removals and puts made through them go straight into this map,
            // and size is read on every call, so later changes are visible.
            this.collections = new MapCollections<K, V>() {
                @Override
                public int colGetSize() {

                    return CollectionArrayMap.this.mSize;
                }

                @Override
                public Object colGet(final int index, final int offset) {

                    // Keys and values are interleaved in mArray. Offset 0 selects the key and
                    // offset 1 the value. For example, index 3 with offset 1 reads mArray[7].
                    return CollectionArrayMap.this.mArray[(index << 1) + offset];
                }

                @Override
                public int colIndexOfKey(final Object key) {

                    return CollectionArrayMap.this.indexOfKey(key);
                }

                @Override
                public int colIndexOfValue(final Object value) {

                    return CollectionArrayMap.this.indexOfValue(value);
                }

                @Override
                public Map<K, V> colGetMap() {

                    return CollectionArrayMap.this;
                }

                @Override
                public void colPut(final K key, final V value) {

                    CollectionArrayMap.this.put(key, value);
                }

                @Override
                public V colSetValue(final int index, final V value) {

                    // Replaces the value in place and returns the previous value. The key at that
                    // index is unchanged.
                    return CollectionArrayMap.this.setValueAt(index, value);
                }

                @Override
                public void colRemoveAt(final int index) {

                    CollectionArrayMap.this.removeAt(index);
                }

                @Override
                public void colClear() {

                    CollectionArrayMap.this.clear();
                }
            };
        }
        return this.collections;
    }

    public boolean containsAll(final Collection<?> collection) {

        return MapCollections.containsAll(this, collection);
    }

    @Override
    public Set<Entry<K, V>> entrySet() {

        return this.getCollections().getEntrySet();
    }

    @Override
    public Set<K> keySet() {

        return this.getCollections().getKeySet();
    }

    /**
     * Adds all mappings of the given map to this map, growing the capacity first.
     *
     * @param map The map whose mappings should be added to this map.
     */
    @Override
    public void putAll(final Map<? extends K, ? extends V> map) {

        // Reserves room for both maps together. When keys overlap, the final size is smaller than
        // this bound, so capacity may exceed the need, but the array grows at most once.
        final int sizeToGrowBy = map.size() + this.mSize;
        this.ensureCapacity(sizeToGrowBy);

        for (final Map.Entry<? extends K, ? extends V> entry : map.entrySet()) {
            this.put(entry.getKey(), entry.getValue());
        }
    }

    public boolean removeAll(final Collection<?> collection) {

        return MapCollections.removeAll(this, collection);
    }

    public boolean retainAll(final Collection<?> collection) {

        return MapCollections.retainAll(this, collection);
    }

    @Override
    public Collection<V> values() {

        return this.getCollections().getValues();
    }
}
