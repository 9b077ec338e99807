package com.vk.auth.validation.internal;

import com.vk.auth.base.BaseView;

/**
 * Declares no members of its own; it only narrows BaseView for validation screens.
 */
public interface ValidationScreen extends BaseView {
}
