/*
 * Action interface with one stateless Default implementation shared through INSTANCE.
 */
package com.vk.superapp.browser.internal.bridges.js.features.libverify;

public interface LibVerifyAction {

    final class Default implements LibVerifyAction {
        public static final Default INSTANCE = new Default();
    }
}
