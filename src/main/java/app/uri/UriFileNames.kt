/*
 * Finds a display file name for a Uri, falling back to the text after the last slash of its path.
 */
package app.uri

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns

object UriFileNames {

    fun getFileName(context: Context, uri: Uri): String? {
        return when {
            // For content Uris, the display name comes from the first row of the resolver query,
            // and use closes the cursor even on these early returns. A null cursor or zero rows
            // falls back to the path, which gives null when the path is null.
            uri.scheme == "content" -> context.contentResolver.query(uri, null, null, null, null)
                    .use { cursor ->
                        if (cursor != null && cursor.moveToFirst()) {
                            return cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                        } else {
                            return uri.path?.substringAfterLast("/")
                        }
                    }
            else -> uri.path?.substringAfterLast("/")
        }
    }
}
