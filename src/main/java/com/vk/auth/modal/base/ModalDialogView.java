package com.vk.auth.modal.base;

import android.view.ViewGroup;

/**
 * All behaviour comes from BaseModalView; this final class adds nothing.
 */
public final class ModalDialogView extends BaseModalView {
    public ModalDialogView(ViewGroup viewGroup) {
        super(viewGroup);
    }
}
