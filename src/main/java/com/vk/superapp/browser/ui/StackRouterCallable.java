/*
 * When called, pops the top screen by casting the UI router bridge to StackSuperrappUiRouter and
 * passing false to popScreen. Any other router type makes the cast throw.
 */
package com.vk.superapp.browser.ui;

import bridges.SuperappBridges;

import com.vk.superapp.browser.ui.router.StackSuperrappUiRouter;

import java.util.concurrent.Callable;

public final class StackRouterCallable implements Callable {
    @Override 
    public final Object call() {
        return ((StackSuperrappUiRouter) SuperappBridges.getUiRouterBridge()).popScreen(false);
    }
}
