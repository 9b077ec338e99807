/*
 * Multi-account component that always reports disabled and hands out shared default holders and a
 * launcher whose showSwitcher does nothing.
 */
package com.vk.superapp.multiaccount.api

class StubMultiAccountComponent : MultiAccountComponent {
    override fun getStateSource(): StateSource =
        StateSource.StateSourceHolder.INSTANCE

    override fun getEnabledProvider(): () -> Boolean =
        { false }

    override fun getAccountSource(): AccountSource =
        AccountSource.AccountSourceHolder.DEFAULT

    override fun getSwitcherLauncher(): SwitcherLauncher =
        SwitcherLauncher.NO_OP
}
