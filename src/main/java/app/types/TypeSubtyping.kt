/*
 * A single-method interface for deciding whether two TypeMarker values are the same type.
 */
package app.types

interface TypeSubtyping {

    fun isSameType(first: TypeMarker, second: TypeMarker): Boolean
}
