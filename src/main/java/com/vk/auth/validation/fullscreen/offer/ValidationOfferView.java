/*
 * Extends CommonErrorAuthView with one call that displays a validation offer built from
 * ValidationDetails.
 */
package com.vk.auth.validation.fullscreen.offer;

import com.vk.auth.base.CommonErrorAuthView;
import com.vk.auth.validation.internal.ValidationDetails;

public interface ValidationOfferView extends CommonErrorAuthView {
    void showOffer(ValidationDetails details);
}
