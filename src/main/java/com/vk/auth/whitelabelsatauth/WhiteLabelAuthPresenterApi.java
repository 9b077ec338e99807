/*
 * Presenter contract for the white label auth screen, reacting to the auth action and to closing.
 */
package com.vk.auth.whitelabelsatauth;

import com.vk.auth.base.AuthPresenter;

public interface WhiteLabelAuthPresenterApi extends AuthPresenter<WhiteLabelAuthView> {
   void onAuthClick();

   void onClose();
}
