/*
 * Holds the OAuth services to list and a selection callback slot that starts null.
 */
package com.vk.auth.ui;

import android.content.Context;
import android.view.View;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class VkOAuthServicesView {

    public Function1<? super VkOAuthServiceInfo, Unit> onServiceSelected;
    public final List<VkOAuthServiceInfo> services;

    public VkOAuthServicesView(Context context, View view, List<? extends VkOAuthServiceInfo> services) {
        super();
        // The cast does not copy, so this is the caller's own list object and later changes to it
        // show through here.
        this.services = (List<VkOAuthServiceInfo>) services;
    }
}
