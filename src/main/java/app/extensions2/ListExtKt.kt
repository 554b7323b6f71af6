/*
 * Copies a collection without the element at one index; an out-of-range index, such as -1 or size,
 * yields a full copy.
 */
package app.extensions2

fun <T> Collection<T>.exceptAt(index: Int): List<T> {
  if (index in 0 until size) {
    return ArrayList<T>(size - 1).apply {
      this@exceptAt.forEachIndexed { i, item -> if (i != index) this += item }
    }
  }
  return toList()
}
