/*
 * Turns a mob-web ad script and an advertisement config into ScriptParams for ScriptBuilder. It
 * combines the constructor's appId and userId with the config's id, sign, sign timestamp and test
 * flag.
 */
package com.vk.superapp.browser.internal.bridges.js.features.mobweb

import com.vk.superapp.api.dto.app.AppAdvertisementConfig
import com.vk.superapp.api.dto.app.MobWebAdScript
import com.vk.superapp.browser.internal.bridges.js.features.mobweb.ScriptBuilder.ScriptParams

private class ScriptParamsFactory(
    private val appId: Long,
    private val userId: String,
) : (MobWebAdScript?, AppAdvertisementConfig) -> ScriptParams {

    override fun invoke(mobWebAdScript: MobWebAdScript?, config: AppAdvertisementConfig): ScriptParams {
        // If the script or its jsScript is null, the !! throws a NullPointerException here.
        // Otherwise the text is wrapped in a new MobWebAdScript.
        val mobWebSign = mobWebAdScript?.jsScript?.let(::MobWebAdScript)!!
        // Slots are empty, the timeout is 0 and the url is null, so buildScript emits slot_ids:
        // [], timeout_ms: 0 and url: ''.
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
