/*
 * Decides where the action menu sheet sits. computeTopOffset keeps at least minTopOffset of the
 * sheet visible and, unless the context is null or the app is fullscreen, keeps the top below the
 * status bar, raising the sheet behaviour's peek height when it clamps. computePeekHeight ignores
 * the content and returns half the container plus 16 dp.
 */
package com.vk.superapp.browser.internal.ui.menu.action;

import android.content.Context;

import androidx.annotation.NonNull;

import com.vk.core.ui.bottomsheet.internal.ContentSnapStrategy;
import com.vk.core.util.Screen;
import com.vk.superapp.api.dto.app.WebApiApplication;

public final class ActionSheetCallback extends ContentSnapStrategy {

    @NonNull
    public final ActionMenuDialog host;

    /**
     * Lower bound for the visible sheet height
     */
    public final int minTopOffset;

    public ActionSheetCallback(@NonNull final ActionMenuDialog host) {
        this.host = host;
        minTopOffset = Screen.dp(254);
    }

    @Override
    public final int computeTopOffset(int contentHeight, int containerHeight) {
        int visibleHeight = containerHeight - contentHeight;
        // Example with minTopOffset 762: a container of 2000 and content of 1500 leave 500
        // visible, which is raised to 762, so the top offset is 1238.
        int peeksheight = (visibleHeight < minTopOffset) ? minTopOffset : visibleHeight;
        int topOffset = containerHeight - peeksheight;

        final Context ctx = host.context;
        if (ctx == null) return topOffset;

        final WebApiApplication app = host.bridgeState.getApplication();
        if (app != null && app.isFullscreen())
            return topOffset;

        int offset = Screen.dp(24);
        // Falls back to 24 dp when the platform status bar height resource is not found.
        final int resourceId = ctx.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            offset = ctx.getResources().getDimensionPixelSize(resourceId);
        }
        if (topOffset < offset) {
            host.sheetBehavior.peekHeight = offset;
            topOffset = offset;
        }
        return topOffset;
    }

    @Override
    public final int computePeekHeight(int contentHeight, final int containerHeight) {
        return ((int) (containerHeight * 0.5f)) + Screen.dp(16);
    }
}
