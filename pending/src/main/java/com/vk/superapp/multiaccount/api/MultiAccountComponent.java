package com.vk.superapp.multiaccount.api;

import kotlin.jvm.functions.Function0;

import component.DialogHost;

import component.ScreenState;

public interface MultiAccountComponent extends DialogHost, ScreenState {
    DefaultStateSource getStateSource();

    Function0<Boolean> getEnabledProvider();

    AccountSource getAccountSource();

    NoOpSwitcherLauncher getSettings();

    final class Companion {
        /**
         * Always returns a new stub factory, whose components are the companion STUB class.
         */
        public static StubMultiAccountComponentFactory createFactory() {
            return new StubMultiAccountComponentFactory();
        }
    }
}
