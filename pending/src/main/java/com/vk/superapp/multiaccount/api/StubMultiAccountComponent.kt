package com.vk.superapp.multiaccount.api

/**
 * Inert component: multi-account always reports disabled and the switcher does nothing.
 */
class StubMultiAccountComponent : MultiAccountComponent {
    override val stateSource: StateSource
        get() = StateSource.StateSourceHolder.INSTANCE

    override val enabledProvider: () -> Boolean
        get() = { false }

    override val accountSource: MultiAccountSource
        get() = AccountSource.AccountSourceHolder.DEFAULT

    override val switcherLauncher: SwitcherLauncher
        get() = SwitcherLauncher.NO_OP
}
