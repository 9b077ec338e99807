/*
 * An abstract toggle base with one empty subtype, ToggleEmpty, which is shared through its static
 * INSTANCE field.
 */
package com.vk.toggle.internal;

public abstract class ToggleInternalBase {
    public static final class ToggleEmpty extends ToggleInternalBase {
        public static final ToggleInternalBase.ToggleEmpty INSTANCE = new ToggleInternalBase.ToggleEmpty();
    }
}
