/*
 * A bottom-sheet callback that links a sheet's state to its dialog and to the outer fragment. When
 * the sheet is hidden, the dialog is cancelled. The first time the sheet reaches the expanded
 * state, the outer sheet's onSetupDialog runs. Slide offsets are ignored.
 */
package com.vk.superapp.ui;

import android.app.Dialog;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class DialogBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final BaseBottomSheetFragment outerSheet;
    public final Dialog dialog;

    public boolean handledExpanded;

    public DialogBottomSheetCallback(BaseBottomSheetFragment outerSheet, Dialog dialog) {
        this.outerSheet = outerSheet;
        this.dialog = dialog;
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            dialog.cancel();
        } else {
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                outerSheet.getClass();
            }
            if (newState == BottomSheetBehavior.STATE_EXPANDED && !handledExpanded) {
                // The flag is set before onSetupDialog is called, so later EXPANDED events,
                // including any raised during setup, do not run setup again for this callback
                // instance.
                handledExpanded = true;
                outerSheet.onSetupDialog();
            }
        }
    }
}
