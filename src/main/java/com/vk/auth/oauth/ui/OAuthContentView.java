/*
 * Supplies an OAuth screen's content view and whether auth is available there.
 */
package com.vk.auth.oauth.ui;

import android.view.View;

public interface OAuthContentView {

    View getContentView();

    boolean isAuthAvailable();
}
