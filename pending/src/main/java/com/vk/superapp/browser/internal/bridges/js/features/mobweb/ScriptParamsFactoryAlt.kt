/*
 * Builds ScriptParams for ScriptBuilder from an optional mob-web script and an advertisement
 * config, in the same way as ScriptParamsFactory. The appId and userId come from the constructor,
 * and the rest comes from the config.
 */
package com.vk.superapp.browser.internal.bridges.js.features.mobweb

import com.vk.superapp.api.dto.app.AppAdvertisementConfig
import com.vk.superapp.api.dto.app.MobWebAdScript
import com.vk.superapp.browser.internal.bridges.js.features.mobweb.ScriptBuilder.ScriptParams

private class ScriptParamsFactoryAlt(
    private val appId: Long,
    private val userId: String,
    ) : (
    MobWebAdScript?,
    AppAdvertisementConfig,
    ) -> ScriptParams {

    override fun invoke(mobWebAdScript: MobWebAdScript?, config: AppAdvertisementConfig): ScriptParams {
        // A null script or a null jsScript makes the !! throw a NullPointerException before any
        // params are built.
        val mobWebSign = mobWebAdScript?.jsScript?.let(::MobWebAdScript)!!
        // With slotIds empty, timeoutMs 0 and url null, the rendered script contains slot_ids: [],
        // timeout_ms: 0 and url: ''.
        return ScriptParams(
            js = mobWebSign.jsScript,
            appId = appId,
            userId = userId,
            configId = config.configId,
            sign = config.sign,
            signTimestamp = config.signTimestamp,
            slotIds = emptyList(),
            timeoutMs = 0,
            url = null,
            testMode = config.testMode
        )
    }
}
