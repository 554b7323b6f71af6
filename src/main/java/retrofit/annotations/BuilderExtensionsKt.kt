/*
 * Entry point that pairs a Retrofit builder with a client for annotation tagging.
 */
package retrofit.annotations

import okhttp3.OkHttpClient
import retrofit2.Retrofit

fun Retrofit.Builder.withAnnotationSupport(client: OkHttpClient): AnnotationRetrofitBuilder = AnnotationRetrofitBuilder(this, client)
