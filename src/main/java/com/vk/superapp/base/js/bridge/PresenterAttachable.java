/*
 * A single-method contract for attaching a VkUiPresenter to its implementer.
 */
package com.vk.superapp.base.js.bridge;

import com.vk.superapp.browser.internal.delegates.presenters.VkUiPresenter;

public interface PresenterAttachable {
    void attachPresenter(VkUiPresenter vkUiPresenter);
}
