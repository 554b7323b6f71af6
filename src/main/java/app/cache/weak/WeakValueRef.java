/*
 * Weak reference to a CacheValue whose equality and hash follow the referent's id and hash, so
 * once cleared it equals nothing and hashes to zero.
 */
package app.cache.weak;

import com.telmerio.vls.app.cache.CacheValue;

import java.lang.ref.WeakReference;

class WeakValueRef extends WeakReference<CacheValue> {

    WeakValueRef(CacheValue value) {
        super(value);
    }

    public boolean isCleared() {
        return get() == null;
    }

    boolean matches(Object o) {
        final CacheValue value = get();

        return (o instanceof CacheValue && value != null && value.getId() == ((CacheValue) o).getId());
    }

    @Override
    public int hashCode() {
        return get() != null ? get().hashCode() : 0;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof WeakReference)) {
            return false;
        }

        WeakReference ref = (WeakReference) o;
        CacheValue value = get();
        Object refValue = ref.get();

        // Returns false when this referent is gone or when the other reference holds something
        // other than a CacheValue.
        if (value == null || !(refValue instanceof CacheValue)) {
            return false;
        }

        return value.getId().equals(((CacheValue) refValue).getId());
    }

    public interface WeakValueRefFactory {
        WeakValueRef create(CacheValue value);
    }
}
