/*
 * Marker for service methods, retained at runtime so reflection can read it.
 */
package retrofit.annotations

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class MethodTag
