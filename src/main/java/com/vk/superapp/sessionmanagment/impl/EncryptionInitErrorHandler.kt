/*
 * Logs any exception it receives, then tracks its full stack trace with the statistics interactor
 * under the key encryption_init_error.
 */
package com.vk.superapp.sessionmanagment.impl

import stat.SessionStatInteractor
import com.vk.log.L

internal class EncryptionInitErrorHandler(
	private val statInteractor: SessionStatInteractor
) : (Exception) -> Unit {

	override fun invoke(e: Exception) {
		L.error(e)
		statInteractor.track(mapOf("encryption_init_error" to e.stackTraceToString()))
	}
}
