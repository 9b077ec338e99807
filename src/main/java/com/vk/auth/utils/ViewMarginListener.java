/*
 * Observer that sets a view's bottom padding to 12 dp on any height change, whatever the reported
 * height, and back to 16 dp when hidden; a null view makes both calls no-ops.
 */
package com.vk.auth.utils;

import android.view.View;

import com.vk.core.extensions.ViewExtKt;
import com.vk.core.util.Screen;

public final class ViewMarginListener implements KeyboardObserverRegistry.Observer {
    public final View view;

    public ViewMarginListener(View view) {
        this.view = view;
    }

    @Override
    public final void onHeightChanged(int height) {
        View view = this.view;
        if (view != null) {
            ViewExtKt.setPaddingBottom(Screen.dp(12), view);
        }
    }

    @Override
    public final void onHidden() {
        View view = this.view;
        if (view != null) {
            ViewExtKt.setPaddingBottom(Screen.dp(16), view);
        }
    }
}
