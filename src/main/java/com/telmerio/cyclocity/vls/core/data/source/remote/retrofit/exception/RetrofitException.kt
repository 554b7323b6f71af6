/*
 * Base runtime exception for failures of remote calls, with companion factories that each return
 * one subclass for one kind of failure. The HTTP and API factories build the message from the
 * response code and then its reason, so code 404 with message "Not Found" gives "404 Not Found".
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.exception

import com.telmerio.cyclocity.vls.core.domain.model.Error
import retrofit2.Response

open class RetrofitException : RuntimeException {

    constructor(cause: Throwable) : super(cause)

    constructor(message: String?, cause: Throwable) : super(message, cause)

    companion object {
        fun createApiException(throwable: Throwable, response: Response<*>, error: Error): RetrofitException =
            RetrofitApiException("${response.code()} ${response.message()}", throwable, error)

        fun createHttpException(throwable: Throwable, response: Response<*>): RetrofitException =
            RetrofitHttpException("${response.code()} ${response.message()}", throwable)

        // The message is taken from the cause and may be null.
        fun createJsonException(throwable: Throwable): RetrofitException =
            RetrofitJsonException(throwable.message, throwable)

        fun createGenericException(throwable: Throwable): RetrofitException =
            RetrofitException(throwable.message, throwable)

        // Only the cause is passed, so RuntimeException builds the message from the cause's
        // toString.
        fun createNetworkException(throwable: Throwable): RetrofitException = RetrofitNetworkException(throwable)
    }
}
