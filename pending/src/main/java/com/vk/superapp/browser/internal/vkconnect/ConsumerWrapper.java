/*
 * Adapts a connect-handler listener to the hd Consumer interface: each value the consumer accepts
 * is handed, with the stored function, to VkAppsConnectHelper$ConnectHandler.invokeAction.
 */
package com.vk.superapp.browser.internal.vkconnect;

import hd.Consumer;

import kotlin.jvm.functions.Function1;

public final class ConsumerWrapper implements Consumer {
    public final Function1 action;

    public ConsumerWrapper(VkAppsConnectHelper$ConnectHandler$Listener listener) {
        this.action = listener;
    }

    @Override
    public final void accept(Object obj) {
        VkAppsConnectHelper$ConnectHandler.invokeAction(this.action, obj);
    }
}
