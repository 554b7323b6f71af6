/*
 * Declares the callbacks for request headers, response headers, data and stream resets, each keyed
 * by stream id. The shared NONE instance returns true from every Boolean callback and does nothing
 * on a reset.
 */
package app.http2

import java.io.IOException
import okhttp3.internal.http2.ErrorCode

interface Listener {

    fun onRequestHeaders(streamId: Int, requestHeaders: List<Http2Header>): Boolean

    fun onResponseHeaders(streamId: Int, responseHeaders: List<Http2Header>, last: Boolean): Boolean

    @Throws(IOException::class)
    fun onData(streamId: Int, source: qq.h_2, byteCount: Int, last: Boolean): Boolean

    fun onRstStream(streamId: Int, errorCode: ErrorCode)

    companion object {
        @JvmField
        val NONE: Listener = object : Listener {

            override fun onRequestHeaders(streamId: Int, requestHeaders: List<Http2Header>): Boolean {
                return true
            }

            override fun onResponseHeaders(streamId: Int, responseHeaders: List<Http2Header>, last: Boolean): Boolean {
                return true
            }

            override fun onData(streamId: Int, source: qq.h_2, byteCount: Int, last: Boolean): Boolean {
                // The whole byteCount is passed to skip before returning, so this listener reads
                // no part of the data itself.
                source.skip(byteCount.toLong())
                return true
            }

            override fun onRstStream(streamId: Int, errorCode: ErrorCode) {
            }
        }
    }
}
