/*
 * Renders ScriptParams into one JavaScript string. When window.MiniAppsMvk is absent, the string
 * runs the supplied js and then calls window.MiniAppsMvk.init with the app, user and advertisement
 * config.
 */
package com.vk.superapp.browser.internal.bridges.js.features.mobweb

internal object ScriptBuilder {
    fun buildScript(
        params: ScriptParams,
    ): String {
        // A null url becomes the empty string, so the script holds url: '' rather than the text
        // null.
        val url = params.url.orEmpty()
        // For example, slot ids 3 and 7 give [3, 7], and an empty list gives [].
        val slotIds = params.slotIds.joinToString(
            prefix = "[",
            postfix = "]",
        )
        // The template ends with the brace that closes the if block. The let step prepends the
        // opening if line and params.js, so both run only when MiniAppsMvk is undefined.
        return """
                window.MiniAppsMvk.init({
                    appId: ${params.appId},
                    userId: ${params.userId},
                    advertisementConfig: {
                        id: ${params.configId},
                        sign: '${params.sign}',
                        sign_timestamp: ${params.signTimestamp},
                        mobweb_interstitial: {
                            timeout_ms: ${params.timeoutMs},
                            url: '${url}',
                            slot_ids: ${slotIds}
                        },
                        test_mode: ${params.testMode}
                    },
                    preloadInterstitial: true
                })
            }
        """.trimIndent()
            .let { "if (!window.MiniAppsMvk) { \n${params.js}$it" }
    }

    data class ScriptParams(
        val js: String,
        val appId: Long,
        val userId: String,
        val configId: Int,
        val sign: String,
        val signTimestamp: Int,
        val slotIds: List<Int>,
        val timeoutMs: Int,
        val url: String?,
        val testMode: Boolean,
    )
}
