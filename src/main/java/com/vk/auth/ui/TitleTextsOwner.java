/*
 * Gives access to a TitleTexts instance through a single getter.
 */
package com.vk.auth.ui;

public interface TitleTextsOwner {

    TitleTexts getTitleTexts();
}
