/*
 * Converts between strings and byte arrays using UTF-8 in both directions.
 */
package codec

fun String.toUtf8ByteArray() = this.toByteArray(Charsets.UTF_8)

fun ByteArray.toUtf8String() = String(this, Charsets.UTF_8)
