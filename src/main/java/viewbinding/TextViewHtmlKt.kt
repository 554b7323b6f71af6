package viewbinding

import android.widget.TextView
import androidx.core.text.HtmlCompat

/**
 * Sets an html-formatted string as the text content of this [TextView], turning line breaks into
 * `<br/>` tags. If [value] is null, this text is cleared.
 */
fun TextView.setHtml(
  value: String?
) {
  // Newlines become br tags first, since HTML parsing would otherwise fold them into spaces.
  this.text = value?.replace("\n", "<br/>")?.run { HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_COMPACT) }
}
