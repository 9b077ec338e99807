package com.vk.auth.modal.base;

import com.vk.auth.base.CommonErrorAuthView;

/**
 * Extends CommonErrorAuthView (a sign-in view with its common-error delegate) with a single call that
 * displays the modal.
 */
public interface ModalView extends CommonErrorAuthView {
    void showModal();
}
