/*
 * Event hierarchy: Base extends the root, and its final Default leaf declares nothing.
 */
package com.vk.superapp.browser.internal.bridges.js.features.mobweb.engine;

public abstract class MobWebEngineEvent {
    abstract public static class Base extends MobWebEngineEvent {
        final public static class Default extends Base {
        }
    }
}
