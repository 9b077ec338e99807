/*
 * DI component exposing the multi-account state source, account source, switcher launcher and
 * enabled-flag supplier; its companion creates factories that build stub components.
 */
package com.vk.superapp.multiaccount.api;

import kotlin.jvm.functions.Function0;

import com.vk.di.component.DiComponent;

public interface MultiAccountComponent extends DiComponent {
    Companion Companion = new Companion();

    StateSource getStateSource();

    Function0<Boolean> getEnabledProvider();

    AccountSource getAccountSource();

    SwitcherLauncher getSwitcherLauncher();

    final class Companion {
        private static final MultiAccountComponent STUB = new StubMultiAccountComponent();

        public static StubMultiAccountComponentFactory createFactory() {
            return new StubMultiAccountComponentFactory();
        }
    }
}
