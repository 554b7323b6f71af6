/*
 * Pairs a string key with an untyped value that valueAs casts to the requested class, throwing
 * ClassCastException on a mismatch.
 */
package app.util.holder;

public class KeyedValueHolder {
    private Object value;
    private String key;

    public KeyedValueHolder(String key, Object value) {
        this.value = value;
        this.key = key;
    }

    public <T> T valueAs(Class<T> clazz) {
        return clazz.cast(value);
    }

    public String getKey() {
        return key;
    }
}
