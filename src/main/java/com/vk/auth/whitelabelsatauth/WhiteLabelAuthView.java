/*
 * View contract for the white label auth screen: it shows the profile info it is given and can
 * close itself.
 */
package com.vk.auth.whitelabelsatauth;

import com.vk.auth.base.CommonErrorAuthView;
import com.vk.jalsavel.JalsaVelInfo;

public interface WhiteLabelAuthView extends CommonErrorAuthView {
   void showProfileInfo(JalsaVelInfo info);

   void closeScreen();
}
