package com.vk.auth.modal.base;

import com.vk.dto.common.id.UserId;
import com.vk.superapp.multiaccount.api.AbstractMultiAccountModel;

/**
 * Account choice arrives either as a multi-account model or as an id plus QR user type.
 */
public interface ModalPresenter<V extends ModalView> {
    void onAccountSelected(AbstractMultiAccountModel abstractMultiAccountModel);

    void onAttach();

    void onRetry();

    void onSelected(ModalAuthInfo modalAuthInfo);

    void selectAccount(UserId userId, SelectedQrUserType selectedQrUserType);

    /** The sheet's terms link (shown for an app that is not official) was tapped. */
    void onTermsClick();
}
