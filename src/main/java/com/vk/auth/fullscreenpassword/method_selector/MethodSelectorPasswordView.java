/*
 * Password view that can also show a list of methods.
 */
package com.vk.auth.fullscreenpassword.method_selector;

import com.vk.auth.fullscreenpassword.PasswordAuthView;

public interface MethodSelectorPasswordView extends PasswordAuthView {

    void showMethodList();
}
