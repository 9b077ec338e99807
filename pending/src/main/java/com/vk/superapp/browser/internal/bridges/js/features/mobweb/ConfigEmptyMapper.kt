/*
 * Maps any advertisement config, without reading it, to an OrderResult.error that wraps an
 * IllegalStateException.
 */
package com.vk.superapp.browser.internal.bridges.js.features.mobweb

import com.vk.superapp.api.dto.app.AppAdvertisementConfig
import ed.OrderResult

private val ConfigEmptyMapper = { _: AppAdvertisementConfig ->
    OrderResult.error(
        IllegalStateException("Mob web config is empty")
    )
}
