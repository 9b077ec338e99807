/*
 * Stores a received list of app scopes as the owner's subApps, replacing any earlier list.
 */
package com.vk.auth.ui.subapp

import auth.model.VkAuthAppScope

internal class ConsentListCallback(
    private val owner: SubAppsHolder
) : (List<VkAuthAppScope>) -> Unit {

    override fun invoke(p1: List<VkAuthAppScope>) {
        owner.subApps = p1
    }
}
