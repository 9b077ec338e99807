/*
 * Screen contract with two actions: opening the terms and closing itself.
 */
package com.vk.auth.terms;

public interface TermsScreen {
    void openTerms();

    void close();
}
