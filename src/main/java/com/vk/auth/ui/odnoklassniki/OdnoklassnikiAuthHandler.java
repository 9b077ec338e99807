/*
 * Implements VkJalsaVelHandler.OdnoklassnikiCallback around the presenter given at construction.
 */
package com.vk.auth.ui.odnoklassniki;

import com.vk.auth.ui.fastlogin.VkJalsaVelHandler;

public final class OdnoklassnikiAuthHandler implements VkJalsaVelHandler.OdnoklassnikiCallback {
    /**
     * Fixed for the handler's lifetime; whatever is passed in, null included, is kept as is.
     */
    public final OdnoklassnikiToVkcPresenter presenter;

    public OdnoklassnikiAuthHandler(OdnoklassnikiToVkcPresenter presenter) {
        this.presenter = presenter;
    }
}
