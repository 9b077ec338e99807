/*
 * Gives access to an AuthTexts instance through a single getter.
 */
package com.vk.auth.ui;

public interface AuthTextsOwner {
    AuthTexts getTexts();
}
