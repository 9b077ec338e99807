/*
 * A function object that receives a list of JalsaVelInfo and holds a SubAppsHelper plus a callback
 * taking a Result of JalsaVelInfo.
 */
package com.vk.auth.ui.subapp

import com.vk.jalsavel.JalsaVelInfo

internal class CredentialsListHandler(
    private val helper: SubAppsHelper,
    private val callback: (Result<JalsaVelInfo>) -> Unit
) : (List<JalsaVelInfo>) -> Unit {

    override fun invoke(p1: List<JalsaVelInfo>) {
        throw NullPointerException()
    }
}
