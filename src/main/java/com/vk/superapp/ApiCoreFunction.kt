/*
 * Function from String that passes each given host to SuperappApiCore.setHost.
 */
package com.vk.superapp

import com.vk.superapp.api.core.SuperappApiCore

class ApiCoreFunction(private val apiCore: SuperappApiCore) : (String) -> Unit {
    override fun invoke(p1: String) {
        apiCore.setHost(p1)
    }
}
