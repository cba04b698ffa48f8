package unnamed;

import androidx.collection.SimpleArrayMap;

/**
 * A map that caches its hash code until it is modified.
 *
 * @param <K> The type of keys in the map.
 * @param <V> The type of values in the map.
 */
public final class CachedHashMap<K, V> extends CollectionArrayMap<K, V> {
  /**
   * 0 means not yet computed. Every mutator below resets it before changing the map.
   */
  public int cachedHash;

    @Override
    public V setValueAt(int index, V value) {
        cachedHash = 0;
        return super.setValueAt(index, value);
    }

    @Override
    public V removeAt(int index) {
        cachedHash = 0;
        return super.removeAt(index);
    }

    @Override
    public void clear() {
        cachedHash = 0;
        super.clear();
    }

    @Override
    public int hashCode() {
    // If the real hash is 0, it is recomputed on every call; the result is still correct, just not
    // cached.
    if (this.cachedHash == 0) {
      this.cachedHash = super.hashCode();
    }
    return this.cachedHash;
  }

    @Override
    public V put(K key, V value) {
        cachedHash = 0;
        return super.put(key, value);
    }

    @Override
    public void putAll2(SimpleArrayMap<? extends K, ? extends V> array) {
        cachedHash = 0;
        super.putAll2(array);
    }
}
