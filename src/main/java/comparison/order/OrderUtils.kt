/*
 * Static entry points that accept nullable values and forward comparison and natural ordering to
 * Comparables.
 */
package comparison.order

object OrderUtils : ComparisonsBase() {
    @JvmStatic
    fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int {
        return Comparables.compareValues(a, b)
    }

    @JvmStatic
    fun <T : Comparable<T>> naturalOrder(): Comparator<T> {
        return Comparables.naturalOrder()
    }
}
