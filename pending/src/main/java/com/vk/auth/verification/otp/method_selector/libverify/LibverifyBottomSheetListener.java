/*
 * Connects a modal bottom sheet's lifecycle to a runtime permission request for the libverify
 * check. Showing the sheet starts the request through PermissionHelper, using the fragment's
 * activity. Cancelling or hiding the sheet runs the denial callback. Within this class the grant
 * callback is only handed to PermissionHelper and never invoked directly.
 */
package com.vk.auth.verification.otp.method_selector.libverify;

import com.vk.core.ui.bottomsheet.BaseModalBottomSheet;
import com.vk.permission.PermissionHelper;

import kotlin.jvm.functions.Function0;

import zd.A_2;

public final class LibverifyBottomSheetListener implements BaseModalBottomSheet.BottomSheetListener {
   public final String[] permissions;
   public final Function0<A_2> onDenied;
   public final Function0<A_2> onGranted;
   public final LibverifyCheckMethodSelectorFragment fragment;

   /**
    * The fragment must still be attached when the sheet is shown, because onShown calls
    * requireActivity, which throws if there is no activity.
    */
   public LibverifyBottomSheetListener(LibverifyCheckMethodSelectorFragment fragment, Function0 onGranted, Function0 onDenied) {
      this.fragment = fragment;
      // The phone state permission the libverify check asks for
      this.permissions = new String[]{"android.permission.READ_PHONE_STATE"};
      this.onGranted = onGranted;
      this.onDenied = onDenied;
   }

   @Override
   public void onCancel() {
      // Cancelling the sheet counts as refusing the permission.
      this.onDenied.invoke();
   }

   @Override
   public void onHidden() {
      // Hiding the sheet also counts as a refusal, so the denial path runs however the sheet goes
      // away.
      this.onDenied.invoke();
   }

   @Override
   public void onShown() {
      // Passes the grant callback, the denial callback wrapped for dismissal, and the permission
      // array.
      PermissionHelper.INSTANCE.requestPermissions(2132084430, this.fragment.requireActivity(), this.onGranted, new LibverifyCheckMethodSelectorFragment.DismissCallback(this.onDenied), this.permissions);
   }
}
