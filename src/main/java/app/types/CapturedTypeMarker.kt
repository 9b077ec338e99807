/*
 * A TypeMarker subtype that adds no members; captureFromArguments requires it.
 */
package app.types

interface CapturedTypeMarker: TypeMarker
