package com.vk.auth.validation.internal;

import com.vk.auth.base.MvpView;

/**
 * Declares no members of its own; it only narrows MvpView for validation screens.
 */
public interface ValidationScreen extends MvpView {
}
