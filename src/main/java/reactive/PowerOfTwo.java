package reactive;

/**
 * Utility methods that support calculate next power of 2
 */
public final class PowerOfTwo {

    /**
     * Calculate next power of 2, greater than or equal to x.
     *
     * @param x Value to round up
     * @return The next power of 2 from x inclusive
     */
    public static int nextPowerOfTwo(final int x) {
        // Rounds up to a power of two: 17 gives 32, 16 gives 16, and 1 gives 1.
        return 1 << (32 - Integer.numberOfLeadingZeros(x - 1));
    }
}
