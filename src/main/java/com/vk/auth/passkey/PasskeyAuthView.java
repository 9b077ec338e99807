/*
 * Shows a passkey screen with title, message and two actions, is optionally cancelable, and has
 * cancel and dismiss callbacks.
 */
package com.vk.auth.passkey;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public interface PasskeyAuthView {
    void showPasskeyScreen(String title, String message, String positiveText, Function0<Unit> onPositive, String negativeText, Function0<Unit> onNegative, boolean cancelable, Function0<Unit> onCancel, Function0<Unit> onDismiss);
}
