/*
 * Pairs a key with a WeakValueRef to form one WeakValueMap entry. getValue reads the reference on
 * every call, so it returns null once the value is collected. setValue always throws.
 */
package app.cache.weak;

import com.telmerio.vls.app.cache.CacheValue;

import java.util.Map;

class WeakEntry implements Map.Entry<String, CacheValue> {

    private final String key;
    private final WeakValueRef valueRef;

    WeakEntry(String key, WeakValueRef valueRef) {
        this.key = key;
        this.valueRef = valueRef;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof WeakEntry)) {
            return false;
        }

        WeakEntry e = (WeakEntry) o;

        // Keys must match, and the references must compare equal under WeakValueRef.equals, which
        // compares the ids of the values they hold.
        return key.equals(e.getKey()) && valueRef.equals(e.valueRef);
    }

    @Override
    public int hashCode() {
        return key.hashCode() * 31 + valueRef.hashCode();
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public CacheValue getValue() {
        return valueRef.get();
    }

    @Override
    public CacheValue setValue(CacheValue object) {
        throw new UnsupportedOperationException("Not implemented");
    }

}
