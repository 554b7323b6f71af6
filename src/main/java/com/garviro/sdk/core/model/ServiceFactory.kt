/*
 * Keeps two lazily created shared objects in the companion of an abstract class with a private
 * constructor, so only the companion is usable. The builder is assembled from a client carrying an
 * HttpLoggingInterceptor and from a converter built from getJson() and the "application/json"
 * media type, so both objects share one converter configuration.
 */
package com.garviro.sdk.core.model

import d4.c_2
import ld.b
import le.w_2
import me.g_2
import okhttp3.i_2
import okhttp3.logging.HttpLoggingInterceptor
import sd.n_2

abstract class ServiceFactory private constructor() {
    public companion object {
        private val jsonConverter by lazy {
            b {
                e(true)
            }
        }

        fun getJson() = jsonConverter

        /**
         * The builder is created lazily on first use and shared; request and response logging is
         * turned off.
         */
        private val retrofitBuilder by lazy {
            val logging = HttpLoggingInterceptor().c(HttpLoggingInterceptor.Level.NONE)
            val client = n_2.a_2()
                .a(logging)
                .c()

            val contentType = i_2.a("application/json")
            val converterFactory = c_2.a(getJson(), contentType)

            w_2.b_2()
                .h(client)
                .b(converterFactory)
                .a(g_2.d())
        }

        fun getRetrofitBuilder() = retrofitBuilder
    }
}
