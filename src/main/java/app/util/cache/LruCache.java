/*
 * Keeps entries in access order and evicts the least recently used ones whenever the summed item
 * sizes exceed maxSize. getSize returns 1 by default, so size counts entries unless a subclass
 * overrides it.
 */
package app.util.cache;

import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache<T, Y> {
    /**
     * The true flag orders the map by access, so get moves an entry to the end and the iterator's
     * first entry is the eldest.
     */
    public final LinkedHashMap<T, Y> cache = new LinkedHashMap<T, Y>(100, 0.75F, true);
    public final int initialMaxSize;
    public int maxSize;
    public int size = 0;

    public LruCache(int size) {
        this.initialMaxSize = size;
        this.maxSize = size;
    }

    public Y get(T key) {
        return this.cache.get(key);
    }

    public Y put(T key, Y item) {
        int itemSize = this.getSize(item);
        // An item as large as maxSize is not stored and goes straight to onItemEvicted. With the
        // default size of 1 and a maxSize of 1, every put is refused, and any existing entry under
        // the key stays.
        if (itemSize >= this.maxSize) {
            this.onItemEvicted(key, item);
            return null;
        } else {
            Y result = this.cache.put(key, item);
            if (item != null) {
                this.size += this.getSize(item);
            }

            if (result != null) {
                this.size -= this.getSize(result);
            }

            this.evict();

            return result;
        }
    }

    public int getCurrentSize() {
        return this.size;
    }

    public int getSize(Y item) {
        return 1;
    }

    public void onItemEvicted(T key, Y item) { }

    public void clearMemory() {
        this.trimToSize(0);
    }

    public Y remove(T key) {
        Y value = this.cache.remove(key);
        if (value != null) {
            this.size -= this.getSize(value);
        }

        return value;
    }

    public final void evict() {
        this.trimToSize(this.maxSize);
    }

    public void trimToSize(int size) {
        while (this.size > size) {
            Map.Entry<T, Y> toRemove = (Map.Entry) this.cache.entrySet().iterator().next();
            Y value = toRemove.getValue();
            this.size -= this.getSize(value);
            T key = toRemove.getKey();
            this.cache.remove(key);
            this.onItemEvicted(key, value);
        }
    }
}
