/*
 * Extends MultiAccountListener with a public, reassignable callback for the selected account
 * model, built from an ApiMappingFunction.
 */
package com.vk.auth.ui.multiaccount;

import com.vk.auth.modal.base.ApiMappingFunction;
import com.vk.superapp.multiaccount.api.AbstractMultiAccountModel;
import com.vk.superapp.multiaccount.api.MultiAccountListener;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class MultiAccountCallbacks extends MultiAccountListener {
    /**
     * Stays null until a caller assigns it, since the shown constructor never sets it; receives
     * the chosen AbstractMultiAccountModel and returns Unit.
     */
    public Function1<AbstractMultiAccountModel, Unit> onAccountSelected;

    public MultiAccountCallbacks(ApiMappingFunction apiMappingFunction) {
    }
}
