// Stand-in: a least-recently-used cache with a lock, its entries in access order and a count of them.
package unnamed;

import java.util.LinkedHashMap;

public final class LruCache {
    public static final class Storage {
        public final LinkedHashMap map = new LinkedHashMap(16, 0.75f, true);
    }

    public final Object lock = new Object();
    public final Storage storage = new Storage();
    public final int maxSize;
    public int size;

    public LruCache(int maxSize) {
        this.maxSize = maxSize;
    }

    public Object get(Object key) {
        synchronized (lock) {
            return storage.map.get(key);
        }
    }

    /**
     * Null keys and values are accepted here, unlike androidx LruCache, which throws.
     */
    public void put(Object key, Object value) {
        synchronized (lock) {
            if (storage.map.put(key, value) == null) size++;
            if (size > maxSize) {
                Object eldest = storage.map.keySet().iterator().next();
                storage.map.remove(eldest);
                size--;
            }
        }
    }
}
