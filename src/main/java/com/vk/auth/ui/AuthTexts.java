/*
 * Supplies seven display texts for an auth screen, from title to footer, as CharSequence values.
 */
package com.vk.auth.ui;

public interface AuthTexts {

    CharSequence getTitle();

    CharSequence getSubtitle();

    CharSequence getDescription();

    CharSequence getHint();

    CharSequence getPositiveButtonText();

    CharSequence getNegativeButtonText();

    CharSequence getFooterText();
}
