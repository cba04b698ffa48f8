/*
 * Cache that pairs MapCache with a HashMap from key to the node that addNode creates, giving key
 * lookups.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class HashMapCache<K,V> extends MapCache<K, V>
{
    /** The wrapped map. */
    public HashMap<K, MapCache.CacheNode<K,V>> map;

    public HashMapCache ()
    {
        super();
        map = new HashMap<K, MapCache.CacheNode<K,V>>();
    }

    /** {@inheritDoc} */
    @Override 
    public CacheNode<K, V> getNode(K key) {
        return map.get(key);
    }

    /** {@inheritDoc} */
    @Override 
    public V put(K key, V value)
    {
        // A put never overwrites: put("a",1) returns null, then put("a",2) returns 1 and keeps 1.
        CacheNode<K,V> e = getNode(key);
        if (e != null)
        {
            return e.value;
        }

        map.put(key, addNode(key, value));
        return null;
    }

    public boolean contains(K id)  {
        return map.containsKey(id);
    }

    /** {@inheritDoc} */
    @Override 
    public V remove(K id)
    {
        // Clears the entry from both MapCache and the lookup map, returning what MapCache
        // reported.
        V oldValue = super.remove(id);
        map.remove(id);
        return oldValue;
    }

    public Map.Entry<K, V> getEntry(K key)
    {
        // Returns the stored node itself as the entry, or null when the key is absent.
        if(contains(key)) 
        {
            CacheNode<K, V> e = map.get(key);
            return e;
        }
        else
        {
            return null;
        }
    }
}
