/*
 * Callback that writes one info log line each time it is invoked.
 */
package com.vk.superapp.sessionmanagment.impl

import com.vk.log.L

internal object MasterKeyCreatedLogger : () -> Unit {

	override fun invoke() { L.info("Master key for session was created") }
}
