/*
 * Maps any advertisement config, without reading it, to a failing RxJava Single. Subscribers
 * receive an IllegalStateException through onError.
 */
package com.vk.superapp.browser.internal.bridges.js.features.mobweb

import com.vk.superapp.api.dto.app.AppAdvertisementConfig
import io.reactivex.rxjava3.core.Single

private val AppConfigEmptyMapper = { _: AppAdvertisementConfig ->
    Single.error<Nothing>(
        IllegalStateException("Mob web config is empty")
    )
}
