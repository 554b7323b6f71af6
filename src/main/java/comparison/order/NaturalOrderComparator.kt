/*
 * Orders values by their own compareTo, and reversed() returns ReverseOrderComparator rather than
 * a wrapper.
 */
package comparison.order

internal object NaturalOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)
    override fun reversed(): Comparator<Comparable<Any>> = ReverseOrderComparator
}
