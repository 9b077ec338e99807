/*
 * Carries the WebAppPlaceholderInfo of a web app placeholder as a RuntimeException.
 */
package app.webapp

import com.vk.superapp.api.dto.app.WebAppPlaceholderInfo

internal class PlaceholderException(
	val placeholderInfo: WebAppPlaceholderInfo
): RuntimeException()
