/*
 * An exception with no message or fields; only its class tells the case apart.
 */
package games.my.cloud.feature_settings.promocode.tv

class PromocodeDoesNotExistException : Exception()
