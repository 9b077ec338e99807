/*
 * Common-error auth view that shows passkey check info and handles retry.
 */
package com.vk.auth.passkey;

import com.vk.auth.base.CommonErrorAuthView;

public interface PasskeyCheckView extends CommonErrorAuthView {

    void showCheckInfo(PasskeyDialogConfig data);

    void onRetry();
}
