/*
 * Singleton function that wraps a raw string into a MobWebAdScript without parsing it.
 */
package com.vk.superapp.api.requests.app

import com.vk.superapp.api.dto.app.MobWebAdScript

internal object GetMobWebAdScriptDtoMapper : (String) -> MobWebAdScript {
    override fun invoke(string: String): MobWebAdScript = MobWebAdScript(string)
}
