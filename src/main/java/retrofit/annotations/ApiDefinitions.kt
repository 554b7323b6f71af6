/*
 * Groups method-level annotation types and one factory, and holds no state. Each call to
 * LoggingInterceptor builds a new HttpLoggingInterceptor set to the given level.
 */
package retrofit.annotations

import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

/**
 * The annotations that the Retrofit builders register with withAnnotationSupport (they tag the
 * requests of the methods that carry them) and the logging interceptor the clients add last.
 */
object ApiDefinitions {

    /**
     * RUNTIME retention keeps each annotation readable by reflection on the interface method while
     * the app runs; with SOURCE or BINARY retention it could not be found there. FUNCTION limits
     * it to methods. The same two meta-annotations appear on every type below.
     */
    @Retention(AnnotationRetention.RUNTIME)
    @Target(AnnotationTarget.FUNCTION)
    annotation class Primary

    @Retention(AnnotationRetention.RUNTIME)
    @Target(AnnotationTarget.FUNCTION)
    annotation class Secondary

    @Retention(AnnotationRetention.RUNTIME)
    @Target(AnnotationTarget.FUNCTION)
    annotation class PrimaryApi

    @Retention(AnnotationRetention.RUNTIME)
    @Target(AnnotationTarget.FUNCTION)
    annotation class SecondaryApi

    @Retention(AnnotationRetention.RUNTIME)
    @Target(AnnotationTarget.FUNCTION)
    annotation class FirstApi

    @Retention(AnnotationRetention.RUNTIME)
    @Target(AnnotationTarget.FUNCTION)
    annotation class SecondApi

    /** Marks the calls whose answers are large lists or files (cgau file, open-data stations). */
    @Retention(AnnotationRetention.RUNTIME)
    @Target(AnnotationTarget.FUNCTION)
    annotation class Marker

    /** Marks the multipart uploads. */
    @Retention(AnnotationRetention.RUNTIME)
    @Target(AnnotationTarget.FUNCTION)
    annotation class MultipartForm

    /** Marks the versioned document download. */
    @Retention(AnnotationRetention.RUNTIME)
    @Target(AnnotationTarget.FUNCTION)
    annotation class VersionedDocument

    /** OkHttp's logging interceptor at the given level. */
    fun LoggingInterceptor(level: HttpLoggingInterceptor.Level): Interceptor =
        HttpLoggingInterceptor().setLevel(level)
}
