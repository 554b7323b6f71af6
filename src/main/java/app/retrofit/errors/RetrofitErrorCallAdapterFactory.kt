/*
 * Wraps the RxJava3 call adapters Retrofit provides so that a failing Observable, Completable,
 * Flowable or Single from a service method ends with a RetrofitException instead of the raw
 * throwable. get asks the RxJava3 factory first and wraps any adapter it returns. adapt then
 * attaches an onErrorResumeNext handler that matches the stream type. Each handler converts the
 * throwable with asRetrofitException, passes the result to ErrorHandlers.report and re-emits it as
 * the stream's error.
 */
package app.retrofit.errors

import app.errors2.ErrorHandlers
import app.mapper4.ErrorMapper
import com.fasterxml.jackson.core.JsonProcessingException
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.exception.RetrofitException
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.internal.ApiError
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import java.io.IOException
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

class RetrofitErrorCallAdapterFactory : CallAdapter.Factory() {

    /**
     * Created once per factory, and every adapter lookup goes through it.
     */
    private val delegateFactory: retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory = retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory.create()

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // When the delegate returns null for a return type, get also returns null, so Retrofit
        // moves on to its next factory. The unchecked cast lets one ErrorCallAdapter class wrap
        // adapters of any element type.
        return delegateFactory.get(returnType, annotations, retrofit)
                ?.let {
                    ErrorCallAdapter<Any>(retrofit, it as CallAdapter<Any, *>)
                }
    }

    private class ErrorCallAdapter<T>(
            private val retrofit: Retrofit,
            private val wrapped: CallAdapter<T, *>) : CallAdapter<T, Any> {

        /**
         * All four handlers follow the same steps: convert, report, then return an error source of
         * their own stream type so the operator can resume with it.
         */
        private fun observableErrorHandler(throwable: Throwable): ObservableSource<Any> {
            val e2: RetrofitException = throwable.asRetrofitException()
            ErrorHandlers.report(e2)
            return Observable.error(e2)
        }

        private fun completableErrorHandler(throwable: Throwable): io.reactivex.rxjava3.core.CompletableSource {
            val e2: RetrofitException = throwable.asRetrofitException()
            ErrorHandlers.report(e2)
            return io.reactivex.rxjava3.core.Completable.error(e2)
        }

        private fun flowableErrorHandler(throwable: Throwable): org.reactivestreams.Publisher<Any> {
            val e2: RetrofitException = throwable.asRetrofitException()
            ErrorHandlers.report(e2)
            return io.reactivex.rxjava3.core.Flowable.error(e2)
        }

        private fun singleErrorHandler(throwable: Throwable): SingleSource<Any> {
            val e2: RetrofitException = throwable.asRetrofitException()
            ErrorHandlers.report(e2)
            return Single.error(e2)
        }

        fun Throwable.asRetrofitException(): RetrofitException {
            val this_ = this

            // Order matters here. Jackson's JsonProcessingException is a subclass of IOException,
            // so it must be checked before IOException, or JSON failures would be reported as
            // network failures.
            return when (this_) {
                is HttpException -> {
                    // We had non-2xx http error
                    val response: Response<*>? = this_.response()
                    if (response != null) {
                        // The ApiError converter comes from the converters registered on this
                        // Retrofit instance. If the error body is missing, or conversion throws an
                        // IOException, apiError is null and the result falls back to
                        // createHttpException. For example, a 400 whose body parses gives
                        // createApiException with the mapped domain error, while a 502 with an
                        // HTML body gives createHttpException.
                        val converter = retrofit.responseBodyConverter<ApiError>(ApiError::class.java, arrayOf())
                        val apiError: ApiError? = response.errorBody()?.let {
                            try {
                                converter.convert(it)
                            } catch (e: IOException) {
                                null
                            }
                        }

                        apiError?.let { apiError ->
                            ErrorMapper.toDomainError(apiError).let { domainError ->
                                RetrofitException.createApiException(this, response, domainError)
                            }
                        } ?: RetrofitException.createHttpException(this, response)
                    } else {
                        // An HttpException without a response carries nothing to parse, so it is
                        // treated as generic.
                        RetrofitException.createGenericException(this)
                    }
                }
                is JsonProcessingException -> {
                    // A problem occurred processing the JSON
                    RetrofitException.createJsonException(this)
                }
                is IOException -> {
                    // An IOException occurred while communicating to the server.
                    RetrofitException.createNetworkException(this)
                }
                else -> {
                    // An unexpected error occurred creating the request or decoding the response.
                    RetrofitException.createGenericException(this)
                }
            }.apply {
                // The new exception takes the original stack trace, so reports point to where the
                // failure happened and not to this conversion.
                stackTrace = this_.stackTrace
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun adapt(call: Call<T>): Any? {
            val adapted = wrapped.adapt(call)
            // Dispatch uses the runtime type of the adapted object. Any other result, such as a
            // Maybe or a non-reactive value, passes through unchanged, and its errors are neither
            // converted nor reported.
            return when {
                adapted is Observable<*> -> (adapted as Observable<Any>).onErrorResumeNext { observableErrorHandler(it) }
                adapted is io.reactivex.rxjava3.core.Completable -> adapted.onErrorResumeNext { completableErrorHandler(it) }
                adapted is io.reactivex.rxjava3.core.Flowable<*> -> (adapted as io.reactivex.rxjava3.core.Flowable<Any>).onErrorResumeNext { flowableErrorHandler(it) }
                adapted is Single<*> -> (adapted as Single<Any>).onErrorResumeNext { singleErrorHandler(it) }
                else -> adapted
            }
        }

        /**
         * The response type comes from the wrapped adapter, so Retrofit converts bodies exactly as
         * the RxJava3 adapter expects.
         */
        override fun responseType(): Type {
            return wrapped.responseType()
        }
    }

}
