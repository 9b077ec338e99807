package com.vk.superapp.sessionmanagment.impl

import stat.SessionStatInteractor
import com.vk.log.L
import kotlinx.coroutines.E_2

internal class EncryptionInitErrorHandler(
	private val statInteractor: SessionStatInteractor
) : (Exception) -> Unit {

	/**
	 * Logs the error, then reports it to stats under the "encryption_init_error" key.
	 */
	override fun invoke(e: Exception) {
		L.error(e)
		statInteractor.track(mapOf("encryption_init_error" to E_2.n(e)))
	}
}
