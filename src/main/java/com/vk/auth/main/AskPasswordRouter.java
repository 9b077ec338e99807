/*
 * Sign-up router that can also open ask-password and show main.
 */
package com.vk.auth.main;

import com.vk.auth.ui.password.askpassword.AskPasswordData;

public interface AskPasswordRouter extends SignUpRouter {

    void openAskPassword(AskPasswordData data);

    void showMain();
}
