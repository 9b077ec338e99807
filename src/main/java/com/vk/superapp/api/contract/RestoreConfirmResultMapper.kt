/*
 * Finds the VkRestoreConfirmInstantResult whose code equals the given number, scanning the enum in
 * declaration order.
 */
package com.vk.superapp.api.contract

import com.vk.superapp.api.dto.restore.VkRestoreConfirmInstantResult

class RestoreConfirmResultMapper : (Int) -> VkRestoreConfirmInstantResult {

    override fun invoke(restoreConfirmState: Int): VkRestoreConfirmInstantResult {
        VkRestoreConfirmInstantResult.values().forEach {
            if (restoreConfirmState == it.code) return it
        }
        // Reached only when no constant matches, so callers get an IllegalArgumentException rather
        // than a default.
        throw IllegalArgumentException("Unknown value for restore confirmation result")
    }

}
