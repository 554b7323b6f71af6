/*
 * Builds a Retrofit whose call factory tags requests with instances of the registered annotation
 * types. build moves the builder's existing adapter factories into a private list and installs one
 * wrapping factory. It then appends Retrofit's last adapter factory to that list.
 */
package retrofit.annotations

import okhttp3.Call
import retrofit2.Retrofit

class AnnotationRetrofitBuilder internal constructor(
        private val builder: Retrofit.Builder,
        private val client: Call.Factory
) {

  private val supportedAnnotationTypes = HashSet<Class<out Annotation>>()

  internal fun build(): Retrofit {
    val factories = builder.callAdapterFactories()
        .let { builtFactories ->
          ArrayList(builtFactories)
              .also {
                // Clearing leaves the wrapping factory as the only added one, so the moved
                // factories are reached only through it.
                builtFactories.clear()
              }
        }
    val tagFactory = AnnotationTaggingCallFactory(client, supportedAnnotationTypes)

    val retrofit = builder.callFactory(tagFactory)
        .addCallAdapterFactory(AnnotationCallAdapterFactory(factories, tagFactory))
        .build()

    // Let the wrapped factories fall back to the built-in adapter
    val coreAdapters = retrofit.callAdapterFactories()
    // The list is shared by reference with the wrapper, so this addition after build still takes
    // effect.
    factories.add(coreAdapters.last())

    return retrofit
  }

  fun <T : Annotation> addSupportedAnnotation(annotation: Class<T>): AnnotationRetrofitBuilder {
    supportedAnnotationTypes.add(annotation)
    return this
  }

  /**
   * Same as addSupportedAnnotation.
   */
  fun <T : Annotation> add(annotation: Class<T>): AnnotationRetrofitBuilder = addSupportedAnnotation(annotation)

  fun <T : Annotation> addApi(annotation: Class<T>): AnnotationRetrofitBuilder = addSupportedAnnotation(annotation)
}
