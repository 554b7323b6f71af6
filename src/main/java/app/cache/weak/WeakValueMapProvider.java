/*
 * Supplies a new, empty WeakValueMap on every get through one shared provider instance, so
 * separate callers never share a map.
 */
package app.cache.weak;

import com.telmerio.vls.app.util.ValueProvider;

public final class WeakValueMapProvider implements ValueProvider<WeakValueMap> {

    private final static WeakValueMapProvider INSTANCE = new WeakValueMapProvider();

    public static WeakValueMapProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public WeakValueMap get() {
        return new WeakValueMap();
    }
}
