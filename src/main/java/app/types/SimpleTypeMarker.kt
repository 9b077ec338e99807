/*
 * A TypeMarker subtype with no members, required by several TypeSystemContext queries such as
 * getCaptureStatus.
 */
package app.types

interface SimpleTypeMarker: TypeMarker
