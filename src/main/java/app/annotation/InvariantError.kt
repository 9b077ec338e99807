/*
 * Defines an Error subclass carrying only a message, for broken invariants.
 */
package app.annotation

public class InvariantError(message: String) : Error(message)
