/*
 * Wraps other call adapter factories so that service methods carrying supported annotations get an
 * adapter that records those annotations before adapting. get filters the method's annotations,
 * then asks each wrapped factory in list order. The returned adapter hands the annotations to the
 * shared tagging call factory, which reads them back when the network call is created.
 */
package retrofit.annotations

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.Type

internal class AnnotationCallAdapterFactory(
        private val wrappedFactories: List<CallAdapter.Factory>,
        private val tagCallFactory: AnnotationTaggingCallFactory
) : CallAdapter.Factory() {

  override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
    val supportedAnnotations: List<Annotation> = tagCallFactory.filterSupportedAnnotations(annotations)

    for (wrappedFactory in wrappedFactories) {
      // The first wrapped factory that returns a non-null adapter wins, and null results mean
      // Retrofit keeps looking at its other factories.
      val callAdapter: CallAdapter<*, *>? = wrappedFactory.get(returnType, annotations, retrofit)
      if (callAdapter != null) {
        return when {
          // With no supported annotations the adapter is returned as is, so untagged methods pay
          // no extra cost.
          supportedAnnotations.isNotEmpty() -> AnnotatedCallAdapter(callAdapter, supportedAnnotations)
          else -> callAdapter
        }
      }
    }

    return null
  }

  inner class AnnotatedCallAdapter<R, T>(
          private val wrappedCallAdapter: CallAdapter<R, T>,
          private val supportedAnnotations: List<Annotation>
  ) : CallAdapter<R, T> {

    override fun adapt(call: Call<R>): T {
      // Remember the annotations so the call factory can attach them as request tags
      val tagFactory = tagCallFactory
      // Caching happens before delegating, so the entry is present when the tagging factory builds
      // the request.
      tagFactory.cacheAnnotations(call.request(), supportedAnnotations)

      return wrappedCallAdapter.adapt(call)
    }

    override fun responseType(): Type = wrappedCallAdapter.responseType()
  }
}
