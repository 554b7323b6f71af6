package retrofit.annotations

import or.b_2
import or.c_2
import or.t_2
import java.lang.reflect.Type

/**
 * Wraps whichever adapter the first matching delegate factory returns, so the annotations of a
 * call reach the tagging call factory.
 */
internal class AnnotationCallAdapterFactory(
        private val wrappedFactories: List<c_2.a_2>,
        private val tagCallFactory: AnnotationTaggingCallFactory
) : c_2.a_2() {

  override fun a(returnType: Type, annotations: Array<Annotation>, retrofit: t_2): c_2<*, *>? {
    val supportedAnnotations: List<Annotation> = tagCallFactory.filterSupportedAnnotations(annotations)

    for (wrappedFactory in wrappedFactories) {
      // The full annotation array goes to delegates; only the filtered list is kept for tagging.
      // The first non-null adapter wins.
      val callAdapter: c_2<*, *>? = wrappedFactory.a(returnType, annotations, retrofit)
      if (callAdapter != null) {
        return when {
          // With no supported annotations the delegate adapter is returned unwrapped, so no cache
          // entry is written.
          supportedAnnotations.isNotEmpty() -> AnnotatedCallAdapter(callAdapter, supportedAnnotations)
          else -> callAdapter
        }
      }
    }

    return null
  }

  inner class AnnotatedCallAdapter<R, T>(
          private val wrappedCallAdapter: c_2<R, T>,
          private val supportedAnnotations: List<Annotation>
  ) : c_2<R, T> {

    override fun a(call: b_2<R>): T {
      // Remember the annotations so the call factory can attach them as request tags
      val tagFactory = tagCallFactory
      // Cached before delegating so the entry exists when the wrapped adapter triggers request
      // creation.
      tagFactory.cacheAnnotations(call.d(), supportedAnnotations)

      return wrappedCallAdapter.a(call)
    }

    override fun b(): Type = wrappedCallAdapter.b()
  }
}
