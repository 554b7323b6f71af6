/*
 * Keeps a request as a flat map of string fields and renders it as an HTML page whose form posts
 * each field as a hidden input to the given URL as soon as the page loads. Builders fill the map
 * with put, while sign hashes only the fields present at that moment and must therefore run last.
 */
package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.ogone

import org.apache.commons.codec.binary.Hex
import org.apache.commons.codec.digest.DigestUtils

abstract class AbstractOgoneRequest(val maps: Map<String, String>) {

  override fun equals(other: Any?): Boolean {
    // Two requests are equal when they are the same instance or when their field maps match, which
    // agrees with hashCode.
    return super.equals(other) || other is AbstractOgoneRequest && maps == other.maps
  }

  override fun hashCode(): Int {
    return maps.hashCode()
  }

  fun html(url: String): String {
    val builder = StringBuilder()

    builder.apply {
      append("<html><head></head>")
      append("<body onload='paymentForm.submit()'>")
      append("<form id='paymentForm' action='$url' method='post'>")
      for (item in maps) {
        append("<input name='${item.key}' type='hidden' value='${item.value}'/>")
      }
      append("</form>")
      append("</body></html>")
    }

    return builder.toString()
  }

  abstract class AbstractBuilder(
    protected val maps: HashMap<String, String> = HashMap()) {
    protected fun <T : AbstractBuilder> put(key: String, value: String): T {
      maps[key] = value
      return this as T
    }

    // Keys sorted case-insensitively, each "KEY=value" followed by the passphrase, then hashed and hex-encoded
    protected fun <T : AbstractBuilder> sign(key: String, passphrase: String): T {
      val sb = StringBuilder()
      // Keys that differ only in case count as one in this sorted set. For example, the fields
      // {b=2, A=1} with passphrase P are hashed as the text "A=1PB=2P".
      for (sortedKey in maps.keys.toSortedSet(
        Comparator { s1, s2 ->
          s1.compareTo(s2, ignoreCase = true)
        })) {
        sb.append(sortedKey.uppercase())
        sb.append('=')
        sb.append(maps[sortedKey])
        sb.append(passphrase)
      }

      val shasign = DigestUtils.sha1(sb.toString())
      return put(key, String(Hex.encodeHex(shasign)))
    }

    abstract fun build(passphrase: String): AbstractOgoneRequest
  }
}
