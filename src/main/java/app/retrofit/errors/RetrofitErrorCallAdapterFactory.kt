package app.retrofit.errors

import app.errors2.ErrorHandlers
import app.mapper4.ErrorMapper
import com.fasterxml.jackson.core.JsonProcessingException
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.exception.RetrofitException
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.internal.ApiError
import fo.m_2
import fo.p_2
import fo.s_2
import fo.w_2
import java.io.IOException
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Wraps each adapter from the delegate factory so failures reach ErrorHandlers as
 * RetrofitException.
 */
class RetrofitErrorCallAdapterFactory : CallAdapter.Factory() {

    private val delegateFactory: pr.g_2 = pr.g_2.d()

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // A null from the delegate passes through, so Retrofit tries the next factory.
        return delegateFactory.get(returnType, annotations, retrofit)
                ?.let {
                    ErrorCallAdapter<Any>(retrofit, it as CallAdapter<Any, *>)
                }
    }

    private class ErrorCallAdapter<T>(
            private val retrofit: Retrofit,
            private val wrapped: CallAdapter<T, *>) : CallAdapter<T, Any> {

        private fun observableErrorHandler(throwable: Throwable): p_2<Any?> {
            // Every error handler converts, reports, then re-emits the error in the same stream
            // type it came from.
            val e2: RetrofitException = throwable.asRetrofitException()
            ErrorHandlers.instance.report(e2)
            return m_2.J(e2)
        }

        private fun completableErrorHandler(throwable: Throwable): fo.e_2 {
            val e2: RetrofitException = throwable.asRetrofitException()
            ErrorHandlers.instance.report(e2)
            return fo.a_2.p(e2)
        }

        private fun flowableErrorHandler(throwable: Throwable): cr.a_2<Any?> {
            val e2: RetrofitException = throwable.asRetrofitException()
            ErrorHandlers.instance.report(e2)
            return fo.g_2.g(e2)
        }

        private fun singleErrorHandler(throwable: Throwable): w_2<Any?> {
            val e2: RetrofitException = throwable.asRetrofitException()
            ErrorHandlers.instance.report(e2)
            return s_2.r(e2)
        }

        fun Throwable.asRetrofitException(): RetrofitException {
            val this_ = this

            return when (this_) {
                is HttpException -> {
                    // We had non-2xx http error
                    val response: Response<*>? = this_.c()
                    // Without a response there is no error body to parse, so this is treated as
                    // unexpected.
                    if (response != null) {
                        // This converter turns the error body into ApiError.
                        val converter = retrofit.i<ApiError>(ApiError::class.java, arrayOf())
                        val apiError: ApiError? = response.d()?.let {
                            try {
                                converter.convert(it) as ApiError?
                            } catch (e: IOException) {
                                null
                            }
                        }

                        apiError?.let { apiError ->
                            ErrorMapper.toDomainError(apiError).let { domainError ->
                                RetrofitException.factory.fromApiError(this, response, domainError)
                            }
                        } ?: RetrofitException.factory.fromHttpError(this, response)
                    } else {
                        RetrofitException.factory.fromUnexpectedError(this)
                    }
                }
                is JsonProcessingException -> {
                    // A problem occurred processing the JSON
                    RetrofitException.factory.fromJsonError(this)
                }
                is IOException -> {
                    // An IOException occurred while communicating to the server.
                    RetrofitException.factory.fromNetworkError(this)
                }
                else -> {
                    // An unexpected error occurred creating the request or decoding the response.
                    RetrofitException.factory.fromUnexpectedError(this)
                }
            }.apply {
                // Copies the original stack trace so the report points at the failing call, not at
                // this mapper.
                stackTrace = this_.stackTrace
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun adapt(call: Call<T>): Any? {
            // The delegate's adapter result is checked by type; only the four matched stream types
            // get error mapping.
            val adapted = wrapped.adapt(call)
            return when {
                adapted is m_2<*> -> (adapted as m_2<Any?>).f0 { observableErrorHandler(it) }
                adapted is fo.a_2 -> adapted.r { completableErrorHandler(it) }
                adapted is fo.g_2<*> -> (adapted as fo.g_2<Any?>).n { flowableErrorHandler(it) }
                // Any other adapted type is returned unchanged, so its errors skip mapping and
                // reporting.
                adapted is s_2<*> -> (adapted as s_2<Any?>).x { singleErrorHandler(it) }
                else -> adapted
            }
        }

        override fun responseType(): Type {
            return wrapped.responseType()
        }
    }

}
