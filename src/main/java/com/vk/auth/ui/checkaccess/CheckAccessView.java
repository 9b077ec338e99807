package com.vk.auth.ui.checkaccess;

import com.vk.auth.base.AuthMessageView;
import com.vk.auth.commonerror.delegate.DefaultCommonApiErrorViewDelegate;

public interface CheckAccessView extends AuthMessageView {
    /**
     * Sets title, subtitle and description together in one call.
     */
    void showAccessInfo(String title, String subtitle, String description);

    /** Shows the common API errors of the check. */
    DefaultCommonApiErrorViewDelegate getCommonErrorDelegate();
}
