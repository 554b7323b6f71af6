/*
 * Wraps an OkHttp call factory so that cached annotations are attached as request tags keyed by
 * annotation class. cacheAnnotations stores a list under a method-and-URL key, and newCall looks
 * that key up before delegating. newCall then rebuilds the request with a tag for each supported
 * type matched.
 */
package retrofit.annotations

import okhttp3.Call
import okhttp3.Request

internal class AnnotationTaggingCallFactory(
        private val wrappedCallFactory: Call.Factory,
        private val supportedAnnotationTypes: Set<Class<out Annotation>>
) : Call.Factory {

  /**
   * Entries are never removed. Two methods with the same HTTP method and URL share one entry, and
   * the latest cache wins.
   */
  private val annotationsByKey =  HashMap<String, List<Annotation>>()

  override fun newCall(request: Request): Call {
    val supportedAnnotations: List<Annotation>? = annotationsByKey[requestKey(request)]

    val updatedRequest = when {
      // With a missing or empty entry, the original request is forwarded unchanged.
      supportedAnnotations.isNullOrEmpty() -> request
      else -> with(request.newBuilder()) {
        supportedAnnotationTypes.forEach { annotationClass ->
          supportedAnnotations.forEach { annotation ->
            if (annotationClass.isInstance(annotation)) {
              // Tags are keyed by class, so if two annotations match one type, the later one
              // replaces the earlier.
              tag(annotationClass as Class<in Annotation>, annotation)
            }
          }
        }
        build()
      }
    }

    return wrappedCallFactory.newCall(updatedRequest)
  }

  /**
   * The result keeps declaration order. isInstance also accepts annotations whose type is a
   * subtype of a registered class.
   */
  internal fun filterSupportedAnnotations(annotations: Array<Annotation>): List<Annotation> {
    val result = ArrayList<Annotation>()

    annotations.forEach { annotation ->
      if (supportedAnnotationTypes.any { supportedAnnotationType -> supportedAnnotationType.isInstance(annotation) }) {
        result.add(annotation)
      }
    }

    return result
  }

  // Requests are matched by method and URL
  private fun requestKey(request: Request): String = "${request.method}:${request.url}"

  internal fun cacheAnnotations(request: Request, supportedAnnotations: List<Annotation>) {
    annotationsByKey[requestKey(request)] = supportedAnnotations
  }
}
