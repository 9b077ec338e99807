/*
 * Callback that is handed an AppsGroupsContainer for the community picker.
 */
package com.vk.superapp.browser.internal.ui.communitypicker;

import com.vk.superapp.api.dto.app.AppsGroupsContainer;

public interface CommunityPickerListener {
    void onGroupsReceived(AppsGroupsContainer appsGroupsContainer);
}
