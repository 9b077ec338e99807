package com.vk.auth.modal.base;

import com.vk.auth.base.AuthView;

/**
 * Extends AuthView with a single call that displays the modal.
 */
public interface ModalView extends AuthView {
    void showModal();
}
