/*
 * HTTP failure whose message holds the response code and reason; it stays open so API errors can
 * extend it.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.exception

open class RetrofitHttpException(message: String, throwable: Throwable) : RetrofitException(message, throwable)
