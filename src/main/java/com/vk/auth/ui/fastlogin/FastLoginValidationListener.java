/*
 * Extends ValidationResultListener for fast login without adding methods.
 */
package com.vk.auth.ui.fastlogin;

import com.vk.auth.validation.ValidationResultListener;

public interface FastLoginValidationListener extends ValidationResultListener {
}
