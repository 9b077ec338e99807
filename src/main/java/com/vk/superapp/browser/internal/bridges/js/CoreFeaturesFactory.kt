/*
 * Creates a new CoreFeature on each call and holds no state of its own.
 */
package com.vk.superapp.browser.internal.bridges.js

import com.vk.superapp.browser.internal.bridges.js.features.CoreFeature

internal object CoreFeaturesFactory : () -> CoreFeature {
    override fun invoke(): CoreFeature {
        return CoreFeature()
    }
}
