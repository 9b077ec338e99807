/*
 * Contract for UI pieces that can be hidden at once, dismissed, and report dismissal to a
 * listener; EMPTY is a shared implementation whose three methods do nothing.
 */
package com.vk.superapp.core.ui;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * A component that can be dismissed.
 */
public interface Dismissible {
    void hideImmediately();

    void setOnDismissListener(Function1<? super Dismissible, Unit> listener);

    void dismiss();

    final class EmptyDismissibleHolder {
        public static final Dismissible EMPTY = new Dismissible() {
            @Override
            public final void hideImmediately() {}

            @Override
            public final void setOnDismissListener(Function1<? super Dismissible, Unit> listener) {}

            @Override
            public final void dismiss() {}
        };
    }
}
