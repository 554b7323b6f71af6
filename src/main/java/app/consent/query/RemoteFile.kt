/*
 * Describes a file fetched from a URL, with a local cache, an asset fallback path and settings for
 * refreshing the cache. The timeout and blocking flags are mutable and together decide
 * shouldUpdate, and content starts null and can be assigned later.
 */
package app.consent.query

data class RemoteFile @JvmOverloads constructor(
    val remoteFileUrl: String?,
    val validateAsJson: Boolean,
    val cacheFileName: String?,
    val cacheExpirationSeconds: Int,
    val fallbackFilePath: String?,

    val updateCacheImmediately: Boolean = true,
    var updateTimeout: Long = 0L,
    var blockUntilUpdated: Boolean = false
) {
    /**
     * Built once at construction; a null cacheFileName gives a key ending in the text null.
     */
    val cacheDateKey: String = "Didomi_CacheDate_" + cacheFileName

    var content: String? = null

    /**
     * Recomputed on each read: true when blocking is requested or the timeout is positive, so
     * updateTimeout 0 with blockUntilUpdated false gives false.
     */
    val shouldUpdate: Boolean
        get() = blockUntilUpdated || updateTimeout > 0

    fun hasCacheFileName(): Boolean {
        return !cacheFileName.isNullOrBlank()
    }

    fun hasRemoteFileUrl(): Boolean {
        return !remoteFileUrl.isNullOrBlank()
    }

    override fun toString(): String {
        return "RemoteFile(remoteFileURL=$remoteFileUrl, " +
            "validateRemoteFileAsJSON=$validateAsJson, " +
            "cacheFileName=$cacheFileName, " +
            "cacheFileExpirationInSeconds=$cacheExpirationSeconds, " +
            "fallbackFilePathInAssets=$fallbackFilePath, " +
            "isUpdateCacheImmediately=$updateCacheImmediately, " +
            "updateTimeout=$updateTimeout, " +
            "isBlockUntilUpdated=$blockUntilUpdated)"
    }
}
