/*
 * One page of T items with paging and sort metadata; only content is publicly readable.
 */
package app.gartemex

data class Page2<out T>(
    private val totalPages: Int,
    private val totalElements: Int,
    private val sort: List<Sort2>,
    private val last: Boolean,
    private val numberOfElements: Int,
    private val first: Boolean,
    private val size: Int,
    private val number: Int,
    val content: List<T>
)
