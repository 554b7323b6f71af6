/*
 * Helpers for an OkHttp interceptor. withAcceptLanguage copies the chain's request into a builder
 * with an Accept-Language header built from the behavior's language list. intercept proceeds with
 * a given request and turns a 204 response into 200, leaving the rest of the response unchanged.
 */
package app.net.interceptors

import app.behavior.AppBehavior
import okhttp3.Response
import okhttp3.Interceptor
import okhttp3.Request
import java.io.IOException
import java.net.HttpURLConnection

object LocaleHeaderInterceptor {

    fun withAcceptLanguage(
        behavior: AppBehavior,
        chain: Interceptor.Chain
    ): Request.Builder {
        val acceptLanguage = acceptLanguageHeader(behavior)
        return chain.request().newBuilder().header("Accept-Language", acceptLanguage)
    }

    @Throws(IOException::class)
    fun intercept(chain: Interceptor.Chain, request: Request): Response {
        val response = chain.proceed(request)
        return if (response.code == HttpURLConnection.HTTP_NO_CONTENT) {
            // Only the status code changes; the headers and body of the original response are
            // kept.
            toOkResponse(response)
        } else {
            response
        }
    }

    private fun toOkResponse(response: Response) = response.newBuilder()
        .code(HttpURLConnection.HTTP_OK)
        .build()

    // Joins the languages in order; each one after the first gets a q weight lowered by 0.1
    private fun acceptLanguageHeader(behavior: AppBehavior): String {
        val languages = behavior.languages
        val sb = StringBuilder()

        var i = 0
        var q = 1.0
        val size = languages.size
        while (i < size) {
            val tag = languages[i]
            if (sb.isNotEmpty()) {
                sb.append(", ")
            }

            sb.append(tag)

            if (q < 1.0) {
                // For the list es, ca, en the result is "es, ca;q=0.9, en;q=0.8". The digit is 10
                // minus the index with a minimum of 1, so the tenth entry and every later one get
                // q=0.1. An empty list gives an empty header value.
                sb.append(";q=0.${maxOf(10 - i, 1)}")
            }

            q -= 0.1
            i += 1
        }

        return sb.toString()
    }
}
