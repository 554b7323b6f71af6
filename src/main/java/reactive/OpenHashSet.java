package reactive;

/**
 * An open-addressing with linear probing hash set of objects.
 * @param <T> the element type
 */
public final class OpenHashSet<T> {

    /** The hash table. */
    T[] slots;

    /** The current mask. */
    int mask;

    /** The number of elements. */
    int size;

    /** The resize threshold. */
    int threshold;

    /** The load factor. */
    final float loadFactor;

    /**
     * Creates an empty hash set with the default initial capacity 16.
     */
    public OpenHashSet() {
        this(16, 0.75f);
    }

    /**
     * Creates an empty hash set with the given capacity and load factor.
     * @param capacity the capacity desired
     * @param loadFactor the load factor.
     */
    public OpenHashSet(int capacity, float loadFactor) {
        this.loadFactor = loadFactor;
        // Capacity is rounded up to a power of two so that & mask replaces modulo. 16 with 0.75
        // gives threshold 12.
        int c = PowerOfTwo.nextPowerOfTwo(capacity);
        this.mask = c - 1;
        this.threshold = (int)(loadFactor * c);
        @SuppressWarnings("unchecked")
        T[] a = (T[])new Object[c];
        this.slots = a;
    }

    /**
     * Add the value to the set if not already present.
     * <p>Null values are not supported!
     * @param value the value to add, not null
     * @return true if the set didn't have the value already, false otherwise
     */
    public boolean add(T value) {
        T[] a = slots;
        int m = mask;

        // value must not be null, because hashCode is called on it directly.
        int pos = mix(value.hashCode()) & m;
        T curr = a[pos];
        if (curr != null) {
            if (curr.equals(value)) {
                return false;
            }

            // Linear probing wraps around via the mask. It terminates because rehash at threshold
            // keeps empty slots when loadFactor is below 1.
            for (;;) {
                pos = (pos + 1) & m;
                curr = a[pos];
                if (curr == null) {
                    break;
                }
                if (curr.equals(value)) {
                    return false;
                }
            }
        }

        a[pos] = value;

        if (++size >= threshold) {
            rehash();
        }
        return true;
    }

    /** Resize the internal table. */
    void rehash() {
        T[] a = slots;
        int n = a.length;
        // Doubles the table, for example 16 to 32, with the new threshold 24.
        int newCap = n << 1;
        int m = newCap - 1;
        Object[] b = new Object[newCap];

        // Scans from the top and skips empty slots, moving exactly size entries. No equals check
        // is needed, since entries are already distinct.
        for (int j = size; j-- != 0; ) {
            while (a[--n] == null) { }

            int pos = mix(a[n].hashCode()) & m;
            if (b[pos] != null) {
                for (;;) {
                    pos = (pos + 1) & m;
                    if (b[pos] == null) {
                        break;
                    }
                }
            }
            b[pos] = a[n];
        }

        this.mask = m;
        this.threshold = (int)(newCap * loadFactor);
        this.slots = (T[])b;
    }

    /**
     * Removes the value from the set.
     * @param value the value to remove
     * @return true if the value was found and removed
     */
    public boolean remove(T value) {
        T[] a = slots;
        int m = mask;

        int pos = mix(value.hashCode()) & m;
        T curr = a[pos];
        if (curr == null) {
            return false;
        }
        if (curr.equals(value)) {
            return backShiftDelete(pos, a, m);
        }
        for (;;) {
            pos = (pos + 1) & m;
            curr = a[pos];
            if (curr == null) {
                return false;
            }
            if (curr.equals(value)) {
                return backShiftDelete(pos, a, m);
            }
        }
    }

    /**
     * Closes the hole in the table by back-shifting colliding entries.
     * @param posArg the hole's position
     * @param a the slots
     * @param m the current mask
     * @return true
     */
    boolean backShiftDelete(int posArg, T[] a, int m) {
        int pos = posArg;
        // Uses back-shifting instead of tombstones, so lookups that stop at the first null still
        // find every remaining entry.
        size--;
        for (;;) {

            int last = pos;
            pos = (pos + 1) & m;
            for (;;) {
                T curr = a[pos];
                if (curr == null) {
                    a[last] = null;
                    return true;
                }

                int slot = mix(curr.hashCode()) & m;

                // Breaks when the entry's home slot lies cyclically outside the range from last to
                // pos. That entry may move into the hole.
                if (last <= pos ? last >= slot || slot > pos : last >= slot && slot > pos) {
                    break;
                }

                pos = (pos + 1) & m;
            }

            // The moved entry's old slot becomes the new hole, and the scan continues from it.
            a[last] = a[pos];
        }
    }

    /**
     * Applies an additional hash function for the given hashCode.
     * @param key the hashCode to mix
     * @return the mixed hashCode
     */
    static int mix(int key) {
        // Spreads high bits into the low bits, because the mask keeps only the low bits.
        final int h = key * 0x9E3779B9;
        return h ^ (h >>> 16);
    }

    /**
     * Returns the internal array holding the set elements.
     * @return the internal array holding the set elements
     */
    public Object[] getSlots() {
        // Returns the live table, including null gaps. Changes to the set show through it.
        return slots;
    }
}
