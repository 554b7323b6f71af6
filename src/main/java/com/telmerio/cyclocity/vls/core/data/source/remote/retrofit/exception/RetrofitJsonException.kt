/*
 * Subtype built by createJsonException, keeping the cause's possibly null message.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.exception

class RetrofitJsonException(message: String?, throwable: Throwable) : RetrofitException(message, throwable)
