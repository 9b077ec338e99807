/*
 * Gives a view the method sheet's state in one call.
 */
package com.vk.auth.verification.method_selection.impl;

import com.vk.auth.base.BaseView;

public interface MethodSelectionStateView extends BaseView {
    void setState(MethodSelectionState methodSelectionState);
}
