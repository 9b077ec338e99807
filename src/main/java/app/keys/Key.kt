/*
 * Wraps a string as an inline key that prints as the string itself.
 */
package app.keys

import app.annotation.TypeMarker

@TypeMarker
@JvmInline
public value class Key(public val value: String) {

    override fun toString(): String {
        return value
    }
}
