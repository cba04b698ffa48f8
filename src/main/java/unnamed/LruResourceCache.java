package unnamed;

import com.bumptech.glide.load.engine.Resource;

/**
 * An LRU cache for resources.
 */
public class LruResourceCache extends LruCache implements Tag {
  public Tag.Marker listener;

  /**
   * Constructor for LruResourceCache.
   *
   * @param size The maximum size the cache can use.
   */
  public LruResourceCache(long size) {
    super(size);
  }

  @Override
  public void onResourceRemoved(Object key, Object item) {
    // The listener must be a CacheEngine, or this cast throws. With no listener set, evicted
    // resources are not recycled.
    Resource resource = (Resource) item;
    if (listener != null && resource != null) {
      ((CacheEngine) listener).recycler.recycle(resource, true);
    }
  }

  @Override
  public int getSize(Object item) {
    Resource resource = (Resource) item;
    // A null item counts as size 1, so every entry costs at least something.
    return resource == null ? 1 : resource.getSize();
  }

  public Resource put(CacheKey key, Resource resource) {
    return (Resource) super.putEntry(key, resource);
  }

  public Resource remove(CacheKey key) {
    return (Resource) super.removeEntry(key);
  }

  public void trimMemory(int level) {
    // 40 and above empties the cache; 20 and above, or 15, halves it
    if (level >= 40) {
      trimToSize(0L);
    } else if (level >= 20 || level == 15) {
      // For example, a max size of 100 becomes 50. Levels below 20, other than 15, trim nothing.
      trimToSize(getMaxSize() / 2L);
    }
  }
}
