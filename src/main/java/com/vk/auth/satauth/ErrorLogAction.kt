/*
 * Maps a captured throwable to a VK error through VkErrorMapper and discards the result, then
 * clears the controller's SAT error.
 */
package com.vk.auth.satauth

import com.vk.auth.main.VkClientAuthLib
import com.vk.auth.utils.VkErrorMapper

internal class ErrorLogAction(
    private val error: Throwable,
    private val authHelper: SatAuthController
) : Function0<Unit> {
    override fun invoke() {
        VkErrorMapper.toVkError(VkClientAuthLib.getApplication(), error, false)
        authHelper.clearSatError()
    }
}
