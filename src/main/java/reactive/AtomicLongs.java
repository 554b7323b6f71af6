package reactive;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Utilities to add to atomic request counters without overflowing.
 */
public final class AtomicLongs {

    /**
     * Atomically adds the positive value n to the requested value in the AtomicLong and
     * caps the result at Long.MAX_VALUE and returns the previous value.
     * @param requested the atomic long holding the current requested value
     * @param n the delta to add
     * @return the original value before the add
     */
    public static long addCapped(AtomicLong requested, long n) {
        // Retries when another thread changes the value between get and compareAndSet.
        for (;;) {
            long r = requested.get();
            // Long.MAX_VALUE is sticky and treated as unbounded, so no further update is made.
            if (r == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            long u = saturatedAdd(r, n);
            if (requested.compareAndSet(r, u)) {
                return r;
            }
        }
    }

    /**
     * Adds two long values and caps the result at Long.MAX_VALUE.
     * @param a the first value
     * @param b the second value
     * @return the sum capped at Long.MAX_VALUE
     */
    public static long saturatedAdd(long a, long b) {
        // Both inputs are expected to be non-negative. An overflowing sum wraps negative, so
        // MAX_VALUE + 1 returns MAX_VALUE.
        long u = a + b;
        if (u < 0) {
            return Long.MAX_VALUE;
        }
        return u;
    }
}
