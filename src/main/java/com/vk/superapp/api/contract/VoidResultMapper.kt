/*
 * Discards an auth result, null included, and returns Unit, so callers learn only that the call
 * completed.
 */
package com.vk.superapp.api.contract

import authdto.AuthResultDto

internal object VoidResultMapper : (AuthResultDto?) -> Unit {
    override fun invoke(result: AuthResultDto?) {}
}
