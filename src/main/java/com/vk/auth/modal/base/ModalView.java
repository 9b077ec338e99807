package com.vk.auth.modal.base;

import com.vk.auth.base.AuthView2;

/**
 * Extends AuthView2 (a sign-in view with its common-error delegate) with a single call that
 * displays the modal.
 */
public interface ModalView extends AuthView2 {
    void showModal();
}
