/*
 * Consent icon that is either a drawable or a text, with isText set by each subclass so callers
 * can branch without instanceof.
 */
package com.vk.auth.ui.consent;

import android.graphics.drawable.Drawable;

public abstract class ConsentIcon {
    /**
     * Shared placeholder: a drawable icon whose drawable is null and whose isText is false.
     */
    public static final DrawableIcon EMPTY = new DrawableIcon(null);
    public final boolean isText;

    public static final class DrawableIcon extends ConsentIcon {
        public final Drawable drawable;

        public DrawableIcon(Drawable drawable) {
            super(false);
            this.drawable = drawable;
        }
    }

    public static final class TextIcon extends ConsentIcon {
        public final String text;

        public TextIcon(String text) {
            super(true);
            this.text = text;
        }
    }

    public ConsentIcon(boolean isText) {
        this.isText = isText;
    }
}
