/*
 * Supplies the text of a RemoteFile from a cache file, a fresh download or a bundled asset. With
 * no URL, only the asset fallback is read. Otherwise the cache is refreshed once it is older than
 * its expiration, either right away or later from the SDK ready callback, and then the cache is
 * read, falling back to the asset. Downloads hand a DownloadCallback to httpRequestHelper.getText;
 * the callback stores the response in remoteFile.content, which the download path then reads back.
 * When connectivityHelper.b() is false, waitAndLoad blocks on lock until a() wakes it or the
 * updateTimeout budget runs out, and failed downloads may retry up to five times, five seconds
 * apart.
 */
package app.consent.query

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.content.res.AssetManager
import androidx.preference.PreferenceManager
import io.didomi.sdk.Didomi
import io.didomi.sdk.Log
import io.didomi.sdk.i2_2
import io.didomi.sdk.oa_2
import io.didomi.sdk.x2_2
import io.didomi.sdk.y6_2
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import java.io.InputStreamReader
import javax.inject.Inject
import kotlin.math.min
import org.json.JSONException
import org.json.JSONObject

/** Đọc / ghi cache cho một file cấu hình SDK, chấp nhận nguồn từ xa hoặc local. */
class RemoteFileCache @Inject constructor(
    context: Context,
    private val connectivityHelper: i2_2,
    private val httpRequestHelper: JsonHttpClient
) : x2_2 {

    /**
     * Holds, under each file's cacheDateKey, the time its cache file was last written.
     */
    private val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    private val assets: AssetManager = context.assets
    private val cacheDir: String = context.filesDir.absolutePath
    /**
     * Monitor that waitAndLoad waits on and that a() notifies.
     */
    private val lock = Object()

    val maxRetries: Int get() = MAX_RETRIES
    val retryDelay: Long get() = RETRY_DELAY_MS

    private fun getCacheFilePath(remoteFile: RemoteFile) =
        cacheDir + File.separator + remoteFile.cacheFileName

    /**
     * Returns null when remoteFile is null, has no cache file name, or the file is absent.
     */
    fun getCache(cacheFilePath: String, remoteFile: RemoteFile?): File? {
        if (remoteFile?.hasCacheFileName() != true) return null
        val file = File(cacheFilePath)
        return if (file.exists()) file else null
    }

    /**
     * Reads the bundled asset at fallbackFilePath; returns null when there is no fallback or
     * reading fails, and logs the error.
     */
    fun getContent(assetManager: AssetManager, remoteFile: RemoteFile): String? {
        val assetFilePath = remoteFile.fallbackFilePath ?: run {
            Log.d("No fallback available")
            return null
        }

        var content: String? = null
        var bufferedReader: BufferedReader? = null
        try {
            bufferedReader = BufferedReader(InputStreamReader(assetManager.open(assetFilePath)))
            content = bufferedReader.readText()
        } catch (e: Exception) {
            Log.e("Unable to read the content of the file assets/$assetFilePath", e)
        } finally {
            try {
                bufferedReader?.close()
            } catch (e: IOException) {
                Log.e("Unable to close the stream reader for the file assets/$assetFilePath", e)
            }
        }
        return content
    }

    @SuppressLint("CommitPrefEdits")
    private fun updateRemoteFileContent(
        cacheFilePath: String,
        remoteFile: RemoteFile,
        timeInMillis: Long
    ) {
        val fileContent = getRemoteFileContent(remoteFile, timeInMillis)
        // A failed or blank download leaves both the existing cache file and its timestamp
        // untouched.
        if (fileContent.isNullOrBlank()) {
            Log.d("No remote content to update for ${remoteFile.remoteFileUrl}")
            return
        }
        val editor = sharedPreferences.edit()
        writeCacheFile(editor, cacheFilePath, remoteFile, fileContent)
    }

    /**
     * Starts a new attempt; the start time of 0 is replaced by the current time. It waits for the
     * network only when shouldUpdate() is true.
     */
    fun getRemoteFileContent(
        remoteFile: RemoteFile,
        timeInMillis: Long
    ): String? = downloadRemote(remoteFile, timeInMillis, 0, remoteFile.shouldUpdate())

    private fun downloadRemote(
        remoteFile: RemoteFile,
        timeInMillis: Long,
        timeStartForRetryInMillis: Long,
        retryOnNoInternet: Boolean
    ): String? {
        if (!remoteFile.hasRemoteFileUrl()) return null

        // A positive start time marks a retry, so every attempt in a chain spends the same
        // updateTimeout budget.
        val timeStartInMillis = if (timeStartForRetryInMillis <= 0) {
            System.currentTimeMillis()
        } else {
            timeStartForRetryInMillis
        }
        var requestTimeout = MAXIMUM_TIMEOUT_MS

        if (connectivityHelper.b()) {
            // Tính toán loại timeout tối thiểu.
            if (remoteFile.blockUntilUpdated || remoteFile.updateTimeout == 0L) {
                // Chờ và cập nhật nội dung nhanh, trong trường hợp này
                // chúng ta đang sử dụng MAXIMUM_TIMEOUT_MS.
            } else {
                // Chúng ta có một updateTimeout và cần chờ phản hồi cho đến khi nó hết hạn.
                val timeOutRemaining = getRemainingUpdateTimeoutMs(remoteFile, timeStartInMillis)
                // With an updateTimeout of 10000 and 4000 ms elapsed, the timeout is 6000. With
                // 60000 and 1000 elapsed, it is capped at 30000. With 12000 elapsed on 10000, it
                // is -2000 and no request is made.
                requestTimeout = min(timeOutRemaining.toInt(), MAXIMUM_TIMEOUT_MS)
            }

            // Nếu timeout đã đạt đến giá trị âm thì không cần tiến hành yêu cầu HTTP.
            return if (requestTimeout < 0) {
                null
            } else {
                val callback = DownloadCallback(
                    remoteFile,
                    timeStartInMillis,
                    this,
                    timeInMillis,
                    retryOnNoInternet
                )
                // The response arrives through the callback, which sets remoteFile.content and, on
                // failure, may start retryUpdateCache.
                httpRequestHelper.getText(
                    remoteFile.remoteFileUrl, callback, requestTimeout, timeInMillis)

                // Nội dung từ xa có thể đã được tải xong trong lúc yêu cầu,
                // nên chỉ trả về nó nếu không rỗng.
                val content = remoteFile.content
                // remoteFile.content persists on the object, so content stored by any earlier
                // successful response is returned too.
                if (content.isNullOrBlank()) null else remoteFile.content
            }
        } else {
            // Chúng ta không có mạng, nhưng được phép chờ & thử lại
            if (retryOnNoInternet) {
                // Without network and without permission to wait, control falls through to return
                // null.
                return waitAndLoad(remoteFile, timeInMillis, timeStartInMillis)
            }
        }
        return null
    }

    /**
     * Returns null when there is no usable cache file or reading throws.
     */
    fun readCache(cacheFilePath: String, remoteFile: RemoteFile?): String? {
        val cacheFile = getCache(cacheFilePath, remoteFile) ?: return null
        var result: String? = null
        var bufferedReader: BufferedReader? = null
        try {
            bufferedReader = BufferedReader(FileReader(cacheFile))
            result = bufferedReader.readText()
        } catch (e: IOException) {
            Log.e("Error reading file $cacheFilePath from cache", e)
        } finally {
            try {
                bufferedReader?.close()
            } catch (e: IOException) {
                Log.e("Error closing file $cacheFilePath from cache", e)
            }
        }
        return result
    }

    /**
     * Does nothing without a cache file name. The timestamp, which refreshCacheIfNecessary later
     * compares with cacheExpirationSeconds, is stored only if write does not throw.
     */
    fun writeCacheFile(
        sharedPreferencesEditor: SharedPreferences.Editor,
        cacheFilePath: String,
        remoteFile: RemoteFile,
        content: String
    ) {
        val hasCacheFileName = remoteFile.hasCacheFileName()
        if (!hasCacheFileName) {
            return
        }
        var bufferedWriter: BufferedWriter? = null
        try {
            val fileWriter = FileWriter(cacheFilePath)
            bufferedWriter = BufferedWriter(fileWriter)
        } catch (ex: IOException) {
            Log.e("Error writing cache file $cacheFilePath", ex)
            return
        }
        try {
            bufferedWriter.write(content)
            sharedPreferencesEditor.putLong(remoteFile.cacheDateKey, System.currentTimeMillis()).apply()
        } catch (ex: IOException) {
            Log.e("Error writing cache file $cacheFilePath", ex)
        } finally {
            try {
                bufferedWriter.close()
            } catch (e: IOException) {
                Log.e("Error closing cache file $cacheFilePath", e)
            }
        }
    }

    private fun waitAndLoad(
        remoteFile: RemoteFile,
        timeInMillis: Long,
        timeStartInMillis: Long
    ): String? {
        // This variable holds remoteFile.updateTimeout, not a start time.
        val timeStartForRetryInMillis = remoteFile.updateTimeout

        // When blocking or without a timeout, the wait is unbounded (0). Otherwise the wait uses
        // what remains: an updateTimeout of 8000 with 3000 ms elapsed waits up to 5000 ms, and a
        // negative remainder skips waiting.
        val remainingUpdateTimeout = if (
            remoteFile.blockUntilUpdated || timeStartForRetryInMillis <= 0
        ) {
            0L
        } else {
            getRemainingUpdateTimeoutMs(remoteFile, timeStartInMillis)
        }

        // Nếu thời gian timeout đã đạt đến một giá trị âm,
        // thì không cần chờ kết nối.
        if (remainingUpdateTimeout >= 0) {
            synchronized(lock) {
                try {
                    // Registration and the recheck both happen while holding lock, and a() needs
                    // the same lock to notify. A connectivity change therefore cannot arrive
                    // between the check and the wait and be lost.
                    connectivityHelper.a(this)
                    if (!connectivityHelper.b()) {
                        if (remainingUpdateTimeout > 0) {
                            lock.wait(remainingUpdateTimeout)
                        } else {
                            lock.wait()
                        }
                    }
                } catch (interruptException: InterruptedException) {
                    interruptException.printStackTrace()
                    // After a normal wake-up, a() has already unregistered this listener; here it
                    // is done after an interrupt.
                    connectivityHelper.c(this)
                }
            }
        }

        val cacheFilePath = getCacheFilePath(remoteFile)
        // isCacheExpired is true while blocking or while some budget remains. The next download
        // may wait for the network again only if updateTimeout still exceeds the elapsed time.
        if (isCacheExpired(remoteFile, timeStartInMillis, false)) {
            Log.d("Connection retrieved, trying to update cache after ${System.currentTimeMillis() - timeStartInMillis}ms")
            downloadRemote(
                remoteFile,
                timeInMillis,
                timeStartInMillis,
                timeStartForRetryInMillis > System.currentTimeMillis() - timeStartInMillis
            )
        }

        val content = remoteFile.content
        return if (content.isNullOrBlank()) {
            // With nothing downloaded and no blocking, the refresh is handed to the ready
            // callback, and the caller receives null.
            if (!remoteFile.blockUntilUpdated) {
                // Không có nội dung, cập nhật cache ở chế độ nền.
                backgroundFileSyncOnDidomiReady(remoteFile, cacheFilePath, timeInMillis)
            }
            null
        } else {
            remoteFile.content
        }
    }

    /**
     * Tries the cache file first, then the bundled asset.
     */
    private fun readCacheFile(cacheFileName: String, remoteFile: RemoteFile): String? {
        var content = readCache(cacheFileName, remoteFile)
        if (content == null) {
            content = getContent(assets, remoteFile)
        }
        return content
    }

    fun getContent(remoteFile: RemoteFile): String? {
        val url = remoteFile.remoteFileUrl
        // Without a URL, the result is the asset fallback alone.
        if (url.isNullOrBlank()) {
            return getContent(assets, remoteFile)
        }
        val cacheFileName = getCacheFilePath(remoteFile)
        // Nếu đã xác định tên tệp cục bộ, chỉ làm mới cache khi cần;
        // nếu không, thử tải trực tiếp nội dung từ xa.
        if (remoteFile.hasCacheFileName()) {
            refreshCacheIfNecessary(cacheFileName, remoteFile)
        } else {
            // Without a cache file name, one immediate download is tried without waiting for the
            // network. If it fails, readCache finds no cache, so the asset is read.
            val remoteFileContent = downloadRemote(remoteFile, 0L, 0, false)
            if (remoteFileContent != null) {
                return remoteFileContent
            }
        }

        // Đọc từ cache, nếu không có thì dùng file dự phòng trong assets.
        return readCacheFile(cacheFileName, remoteFile)
    }

    /** Cho biết có cần cập nhật cache ngay (đồng bộ) thay vì ở chế độ nền hay không. */
    private fun shouldUpdateCacheNow(remoteFile: RemoteFile, cacheFilePath: String): Boolean {
        // updateCacheImmediately forces a synchronous refresh. With a timeout or blocking, the
        // refresh is synchronous only when the cache file is missing. Otherwise the refresh is
        // deferred.
        if (remoteFile.updateCacheImmediately) return true
        return if (remoteFile.updateTimeout != 0L || remoteFile.blockUntilUpdated) {
            // Chặn hoặc có một timeout
            isMissingCache(remoteFile, cacheFilePath)
        } else {
            false
        }
    }

    fun refreshCacheIfNecessary(cacheFilePath: String, remoteFile: RemoteFile) {
        // Caching needs both a URL and a cache file name.
        if (!remoteFile.hasRemoteFileUrl() || !remoteFile.hasCacheFileName()) {
            return
        }
        val cacheFile = getCache(cacheFilePath, remoteFile)
        val cacheDateInMillis = if (cacheFile != null && cacheFile.canRead()) {
            val cacheDateInMillis = sharedPreferences.getLong(remoteFile.cacheDateKey, 0L)
            val ageInMillis = System.currentTimeMillis() - cacheDateInMillis
            val ageInSeconds = ageInMillis / 1000
            // Nếu bộ nhớ cache không hết hạn, chúng ta không cần làm gì cả
            if (ageInSeconds < remoteFile.cacheExpirationSeconds) {
                return
            }
            cacheDateInMillis
        } else {
            Log.e("Cache file is not readable ($cacheFilePath)")
            0L
        }

        if (shouldUpdateCacheNow(remoteFile, cacheFilePath)) {
            // The saved cache time, or 0 for an unreadable file, is passed on as timeInMillis.
            updateRemoteFileContent(cacheFilePath, remoteFile, cacheDateInMillis)
        } else {
            backgroundFileSyncOnDidomiReady(remoteFile, cacheFilePath, cacheDateInMillis)
        }
    }

    private fun forceCacheSave(
        remoteFile: RemoteFile,
        cacheFileName: String,
        timeInMillis: Long
    ) {
        // Sets blockUntilUpdated on the shared RemoteFile, so it stays set for every later call
        // with that object; from then on waitAndLoad and retryUpdateCache no longer schedule a
        // background sync.
        remoteFile.blockUntilUpdated = true
        updateRemoteFileContent(cacheFileName, remoteFile, timeInMillis)
    }

    private fun isCacheExpired(
        remoteFile: RemoteFile,
        cacheDateInMillis: Long,
        isRetry: Boolean
    ): Boolean {
        // Despite the name, this checks remaining budget. On a retry, more than retryDelay must
        // remain: with updateTimeout 12000, 6000 ms elapsed leaves 6000 > 5000 (true), while 8000
        // ms elapsed leaves 4000 (false).
        val timeBeforeNextRetry = if (isRetry) retryDelay else 0L
        return (remoteFile.blockUntilUpdated
                || getRemainingUpdateTimeoutMs(remoteFile, cacheDateInMillis) > timeBeforeNextRetry)
    }

    private fun isMissingCache(remoteFile: RemoteFile, cacheFileName: String) =
        remoteFile.hasCacheFileName() && getCache(cacheFileName, remoteFile) == null

    /**
     * Each retry passes retry=false to downloadRemote, so a failure inside the loop does not start
     * another retry chain.
     */
    private fun retryUpdateCache(
        remoteFile: RemoteFile,
        timeInMillis: Long,
        timeStartInMillis: Long
    ) {
        var retryCount = 0

        // Thử lại khi nội dung vẫn chưa có, chưa hết số lần thử
        // và vẫn còn thời gian chờ
        while (remoteFile.content == null
            && retryCount < maxRetries && isCacheExpired(remoteFile, timeStartInMillis, true)
        ) {
            try {
                // An interrupted sleep is logged, and the attempt proceeds immediately.
                Thread.sleep(retryDelay)
            } catch (ex: InterruptedException) {
                Log.e("Error while waiting to update cache", ex)
            }
            Log.d("Retrying to update cache after ${System.currentTimeMillis() - timeStartInMillis}ms")
            downloadRemote(remoteFile, timeInMillis, timeStartInMillis, false)
            retryCount++
        }
        val content = remoteFile.content
        if (content.isNullOrBlank() && !remoteFile.blockUntilUpdated) {
            // Sau khi đã thử bao nhiêu lần được cho phép, chúng
            // ta sẽ thử lại nhưng không chờ đồng bộ.
            backgroundFileSyncOnDidomiReady(remoteFile, getCacheFilePath(remoteFile), timeInMillis)
        }
    }

    private fun backgroundFileSyncOnDidomiReady(
        remoteFile: RemoteFile,
        cacheFilePath: String,
        timeInMillis: Long
    ) {
        try {
            // Runs forceCacheSave once the SDK instance reports ready, handed through oa_2.a().b;
            // any exception while scheduling is logged and swallowed.
            Didomi.getInstance().onReady {
                oa_2.a().b {
                    forceCacheSave(remoteFile, cacheFilePath, timeInMillis)
                }
            }
        } catch (exception: Exception) {
            Log.e("Error while requesting cache refresh: ${exception.message}", exception)
        }
    }

    private fun getRemainingUpdateTimeoutMs(remoteFile: RemoteFile, timeStart: Long): Long {
        // Can be negative once elapsed time exceeds updateTimeout.
        return remoteFile.updateTimeout - (System.currentTimeMillis() - timeStart)
    }

    /**
     * Unregisters this listener and wakes one thread waiting in waitAndLoad.
     */
    override fun a() {
        synchronized(lock) {
            connectivityHelper.c(this)
            lock.notify()
        }
    }

    /**
     * Khi một truy vấn từ xa kết thúc.
     */
    internal class DownloadCallback(
        private val remoteFile: RemoteFile,
        private val timeStartInMillis: Long,
        private val cache: RemoteFileCache,
        private val timeInMillis: Long,
        private val retryOnNoInternet: Boolean
    ) : y6_2 {

        /**
         * Blank responses are ignored. When validateAsJson is set, the text must parse as a JSON
         * object, so a top-level array is rejected. Only accepted text becomes remoteFile.content.
         */
        override fun a(response: String) {
            if (response.isBlank()) {
                return
            }

            if (remoteFile.validateAsJson) {
                try {
                    JSONObject(response)
                } catch (e: JSONException) {
                    Log.e(
                        "Unable to parse the remote file ${remoteFile.remoteFileUrl} as valid JSON",
                        e
                    )
                    return
                }
            }

            remoteFile.content = response
        }

        override fun b(response: String) {
            Log.e("Unable to download the remote file ${remoteFile.remoteFileUrl}")
            // Retries only when the originating download was allowed to wait, which prevents retry
            // calls from nesting.
            if (retryOnNoInternet) {
                retryAfterFailure(cache, remoteFile, timeInMillis, timeStartInMillis)
            }
        }
    }

    companion object {
        private fun retryAfterFailure(
            cache: RemoteFileCache,
            remoteFile: RemoteFile,
            timeInMillis: Long,
            timeStart: Long
        ) {
            cache.retryUpdateCache(remoteFile, timeInMillis, timeStart)
        }

        /**
         * Upper bound in milliseconds for a single request timeout.
         */
        private const val MAXIMUM_TIMEOUT_MS = 30000
        private const val MAX_RETRIES = 5
        /**
         * Pause in milliseconds between retries; isCacheExpired also requires at least this much
         * remaining budget before each retry.
         */
        private const val RETRY_DELAY_MS = 5000L
    }
}
