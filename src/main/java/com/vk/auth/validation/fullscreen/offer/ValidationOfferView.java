package com.vk.auth.validation.fullscreen.offer;

import com.vk.auth.base.AuthView2;
import com.vk.auth.validation.internal.ValidationDetails;

public interface ValidationOfferView extends AuthView2 {
    void showOffer(ValidationDetails details);
}
