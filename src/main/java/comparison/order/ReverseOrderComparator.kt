/*
 * Swaps the operands, so compare(1, 2) is positive, and reversed() returns NaturalOrderComparator.
 */
package comparison.order

internal object ReverseOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = b.compareTo(a)
    override fun reversed(): Comparator<Comparable<Any>> = NaturalOrderComparator
}
