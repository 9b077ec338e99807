package com.vk.auth.modal.base;

import android.view.ViewGroup;

/**
 * All behaviour comes from BaseModalView (the row holder the first commit also names
 * BaseModalDialogView); this final class adds nothing.
 */
public final class ModalDialogView extends BaseModalView {
    public ModalDialogView(ViewGroup viewGroup) {
        super(viewGroup);
    }
}
