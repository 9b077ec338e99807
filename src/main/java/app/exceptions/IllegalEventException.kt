package app.exceptions

/** A stat event asked for a value its scheme has no name for. */
class IllegalEventException : IllegalStateException()
