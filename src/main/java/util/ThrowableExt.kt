package util

/** The exception's class and message, as the stats report a failure. */
fun Throwable.describeException(): String = "${javaClass.simpleName}: $message"
