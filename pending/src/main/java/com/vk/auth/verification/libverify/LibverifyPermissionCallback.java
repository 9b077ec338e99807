/*
 * Bottom sheet listener that, once the sheet is shown, requests READ_PHONE_STATE through
 * PermissionHelper from the fragment's activity and passes the grant and denial actions along;
 * hiding or cancelling the sheet runs the denial action directly.
 */
package com.vk.auth.verification.libverify;

import androidx.fragment.app.FragmentActivity;

import com.vk.core.ui.bottomsheet.BaseModalBottomSheet;
import com.vk.permission.PermissionHelper;

import kotlin.jvm.functions.Function0;

import stdlib.Unit;

public final class LibverifyPermissionCallback implements BaseModalBottomSheet.BottomSheetListener {
    public final LibverifyCheckFragment fragment;
    public final Function0<Unit> onDenied;
    public final Function0<Unit> onGranted;
    public final String[] permissions;

    /**
     * The first function is the grant action and the second the denial action; the permission list
     * is always the single READ_PHONE_STATE entry.
     */
    public LibverifyPermissionCallback(LibverifyCheckFragment libverifyCheckFragment, Function0 function0, Function0 function02) {
        this.fragment = libverifyCheckFragment;
        this.permissions = new String[]{"android.permission.READ_PHONE_STATE"};
        this.onGranted = function0;
        this.onDenied = function02;
    }

    @Override
    public final void onShown() {
        // requireActivity throws if the fragment is not attached, so onShown must run while it is.
        FragmentActivity activity = this.fragment.requireActivity();
        LibverifyCheckFragment$onDenied deniedCallback = new LibverifyCheckFragment$onDenied(this.onDenied);
        PermissionHelper.INSTANCE.requestPermissions(2132084430, activity, this.onGranted, deniedCallback, this.permissions);
    }

    @Override
    public final void onHidden() {
        this.onDenied.invoke();
    }

    @Override
    public final void onCancel() {
        this.onDenied.invoke();
    }
}
