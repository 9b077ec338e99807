package com.vk.auth.modal.base;

import android.view.ViewGroup;

/**
 * All behaviour comes from BaseModalDialogView; this final class adds nothing.
 */
public final class ModalDialogView extends BaseModalDialogView {
    public ModalDialogView(ViewGroup viewGroup) {
        super(viewGroup);
    }
}
