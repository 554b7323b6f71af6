/*
 * Callbacks that InAppUpdateHelper uses to report an available update, download progress and a
 * finished download.
 */
package app.update.ui

interface UpdateListener {
  fun onUpdateAvailable(versionCode: Int, isImmediateAllowed: Boolean, isFlexibleAllowed: Boolean)

  fun onDownloadProgress(bytesDownloaded: Long, totalBytes: Long)

  fun onUpdateDownloaded()
}
