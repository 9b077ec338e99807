package exceptions

/** A reply that does not hold what the request reads from it. */
class ResponseParseException(message: String) : Exception(message)
