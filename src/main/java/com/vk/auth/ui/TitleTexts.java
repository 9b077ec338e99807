/*
 * Supplies a title and subtitle pair as CharSequence values.
 */
package com.vk.auth.ui;

public interface TitleTexts {

    CharSequence getTitle();

    CharSequence getSubtitle();
}
