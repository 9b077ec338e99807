/*
 * State root type with a final, stateless Default variant exposed as one INSTANCE.
 */
package com.vk.superapp.browser.internal.bridges.js.features.mobweb.engine;

public abstract class MobWebEngineState {

    public static final class Default extends MobWebEngineState {
        public static final Default INSTANCE = new Default();
    }
}
