package games.my.cloud.base.exception

/**
 * Exception for no plan situation
 */
class NoPlanException : RuntimeException()
