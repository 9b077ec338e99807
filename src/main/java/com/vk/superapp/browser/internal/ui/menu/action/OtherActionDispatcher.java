package com.vk.superapp.browser.internal.ui.menu.action;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.vk.superapp.browser.ui.VkBrowserView;

/**
 * Keeps the dialog it acts for and runs the chosen actions on the page that dialog is for.
 */
public final class OtherActionDispatcher implements ActionDispatcher {

    @NonNull
    public final ActionMenuDialog host;

    public OtherActionDispatcher(@NonNull final ActionMenuDialog host) {
        this.host = host;
    }

    /**
     * Copy puts the page's launch address on the clipboard; clear cache drops the page's cached
     * files and loads it again; remove takes the app off the user's apps and closes its screen.
     * The other actions do nothing here.
     */
    @Override
    public void dispatch(@NonNull final OtherAction action) {
        final VkBrowserView view = host.getContainer();
        switch (action) {
            case COPY:
                final ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText(null, view.getPresenter().getUrl()));
                break;
            case CLEAR_CACHE:
                final WebView webView = view.getWebView();
                if (webView != null) webView.clearCache(true);
                view.reload();
                break;
            case DELETE_APP:
            case DELETE_GAME:
                view.removeApp();
                break;
            default:
                break;
        }
    }

}
