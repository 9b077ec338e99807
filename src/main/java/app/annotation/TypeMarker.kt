/*
 * Declares a runtime-retained, documented marker annotation that only classes can carry.
 */
package app.annotation

@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
public annotation class TypeMarker
