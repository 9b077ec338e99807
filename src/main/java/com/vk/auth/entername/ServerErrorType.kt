/*
 * Carries error text as a TextIdProvider; data-class equality compares the text only.
 */
package com.vk.auth.entername

internal data class ServerErrorType(val text: String) : TextIdProvider
