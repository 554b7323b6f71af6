/*
 * Backs a cache map whose CacheValue values the garbage collector may reclaim. Every value is
 * wrapped by the WeakValueRefFactory and stored in one HashMap of references, and each read
 * unwraps the reference, treating a cleared one like a missing key. get, containsKey, entrySet and
 * values skip cleared references but leave them in place, and the purging calls drop them later.
 */
package app.cache.weak;

import com.telmerio.vls.app.cache.CacheValue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A Map that holds its values through weak references, so the values can be garbage collected.
 * Entries whose values were collected are purged on put, remove, size and isEmpty.
 */
public class WeakValueMap implements Map<String, CacheValue> {

    private final HashMap<String, WeakValueRef> refs;

    /**
     * The package-private constructor accepts any factory, so code in this package can choose how
     * references are made; the public constructor passes one that simply wraps the value.
     */
    private final WeakValueRef.WeakValueRefFactory refFactory;

    public WeakValueMap() {
        this(new WeakValueRef.WeakValueRefFactory() {
            @Override
            public WeakValueRef create(CacheValue value) {
                return new WeakValueRef(value);
            }
        });
    }

    WeakValueMap(WeakValueRef.WeakValueRefFactory valueFactory) {
        this.refs = new HashMap<>();
        this.refFactory = valueFactory;
    }

    @Override
    public void clear() {
        refs.clear();
    }

    @Override
    public boolean containsKey(Object key) {
        // A key that is still stored but whose value has been collected reports false, because
        // both the entry and a non-null value are required.
        return refs.containsKey(key) && get(key) != null;
    }

    @Override
    public boolean containsValue(Object value) {
        for (WeakValueRef ref : refs.values()) {
            // Values match by CacheValue id through WeakValueRef.matches, not by identity, and a
            // cleared reference never matches.
            if (ref.matches(value)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public Set<Entry<String, CacheValue>> entrySet() {
        Set<Entry<String, CacheValue>> entries = new HashSet<>();

        for (Entry<String, WeakValueRef> entry : refs.entrySet()) {
            WeakValueRef ref = entry.getValue();
            if (!ref.isCleared()) {
                // Each returned entry gets a new reference built from the current value, not the
                // reference kept in the map.
                entries.add(new WeakEntry(entry.getKey(), refFactory.create(ref.get())));
            }
        }

        return entries;
    }

    @Override
    public CacheValue get(Object key) {
        WeakValueRef ref = refs.get(key);

        return ref != null ? ref.get() : null;
    }

    @Override
    public boolean isEmpty() {
        purgeCleared();

        return refs.isEmpty();
    }

    @Override
    public Set<String> keySet() {
        return refs.keySet();
    }

    @Override
    public CacheValue put(String key, CacheValue value) {
        // Any earlier reference for the key is replaced by the new one before the sweep runs.
        refs.put(key, refFactory.create(value));

        purgeCleared();

        return value;
    }

    @Override
    public void putAll(Map<? extends String, ? extends CacheValue> map) {
        for (Map.Entry<? extends String, ? extends CacheValue> e : map.entrySet()) {
            put(e.getKey(), e.getValue());
        }
    }

    @Override
    public CacheValue remove(Object key) {
        WeakValueRef weak = refs.remove(key);

        purgeCleared();

        // The removed reference may already be cleared, and then null is returned, just as for an
        // absent key.
        return weak != null ? weak.get() : null;
    }

    @Override
    public int size() {
        purgeCleared();

        return refs.size();
    }

    @Override
    public Collection<CacheValue> values() {
        List<CacheValue> values = new ArrayList<>();

        for (WeakValueRef ref : this.refs.values()) {
            if (!ref.isCleared()) {
                values.add(ref.get());
            }
        }

        return values;
    }

    /**
     * Walks the backing entries with an explicit iterator so that cleared ones can be removed
     * during the walk without a ConcurrentModificationException.
     */
    private void purgeCleared() {
        Iterator<Entry<String, WeakValueRef>> i = refs.entrySet().iterator();
        while (i.hasNext()) {
            if ((i.next().getValue()).isCleared()) {
                i.remove();
            }
        }
    }

}
