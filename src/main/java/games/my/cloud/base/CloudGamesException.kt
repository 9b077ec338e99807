/*
 * Exception with a message, plus a constructor taking no arguments.
 */
package games.my.cloud.base

class CloudGamesException(message: String) : Exception(message) {
    constructor() : this("")
}
