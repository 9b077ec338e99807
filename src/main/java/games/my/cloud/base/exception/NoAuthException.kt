package games.my.cloud.base.exception

/**
 * Exception for no auth situation
 */
class NoAuthException : RuntimeException()
