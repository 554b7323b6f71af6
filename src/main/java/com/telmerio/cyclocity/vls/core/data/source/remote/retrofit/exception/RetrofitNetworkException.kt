/*
 * Subtype built by createNetworkException, carrying the cause with no separate message.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.exception

class RetrofitNetworkException(throwable: Throwable) : RetrofitException(throwable)
