package com.vk.auth.passkey;

import kotlin.jvm.functions.Function0;

import zd.A_2;

public interface PasskeyAuthView {
    /**
     * Shows the passkey prompt, with a separate callback for each button and event.
     */
    void showPasskeyScreen(String title, String message, String positiveText, Function0<A_2> onPositive, String negativeText, Function0<A_2> onNegative, boolean cancelable, Function0<A_2> onCancel, Function0<A_2> onDismiss);
}
