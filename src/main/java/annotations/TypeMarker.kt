/*
 * Marks classes with a documented annotation that has no parameters and stays readable at runtime.
 */
package annotations

@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class TypeMarker
