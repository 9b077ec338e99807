/*
 * Carries its text in a field; the Exception message itself stays null.
 */
package games.my.cloud.feature_settings.promocode.tv

class PromocodeOtherException(val text: String) : Exception()
