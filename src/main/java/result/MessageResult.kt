package result

/** A result whose [message], when there is one, the screen shows as an error (StringResultHandler). */
class MessageResult(val message: String?)
