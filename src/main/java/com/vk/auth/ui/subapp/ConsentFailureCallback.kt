/*
 * A no-argument callback object built with the SubAppsHolder it acts on.
 */
package com.vk.auth.ui.subapp

internal class ConsentFailureCallback(
    private val owner: SubAppsHolder
) : () -> Unit {

    override fun invoke() {
        throw NullPointerException()

    }
}
