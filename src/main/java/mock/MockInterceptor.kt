/*
 * Reads the shared MockMode flag on every request; when it is on, the request is answered from an
 * asset named after it, and otherwise passes through untouched.
 */
package mock

import android.content.Context
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.io.IOException
import java.net.HttpURLConnection

/**
 * First interceptor of every client. While the mock mode is on, a request whose mock file exists
 * in the assets ("mock/" + method + path + ".json", e.g. mock/GET/contracts/luxembourg.json) is
 * answered from that file with status 200; every other request goes to the server unchanged.
 */
class MockInterceptor(
    private val context: Context,
    private val mockMode: MockMode
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (!mockMode.isEnabled) {
            return chain.proceed(request)
        }
        // Example: GET /contracts/luxembourg/ becomes mock/GET/contracts/luxembourg.json. The
        // trailing slash is dropped, the path stays percent-encoded and the query is ignored, so
        // every query on one path shares a file.
        val file = "mock/" + request.method + request.url.encodedPath.trimEnd('/') + ".json"
        val body = try {
            context.assets.open(file).use { it.readBytes() }
        } catch (e: IOException) {
            // A missing asset throws FileNotFoundException, an IOException, so the request goes to
            // the server.
            return chain.proceed(request)
        }
        return Response.Builder()
            .request(request)
            .protocol(Protocol.HTTP_1_1)
            .code(HttpURLConnection.HTTP_OK)
            .message("Mock")
            .body(body.toResponseBody("application/json".toMediaType()))
            .build()
    }
}
