package com.vk.auth.validation.fullscreen.offer;

import com.vk.auth.base.BaseAuthPresenter;

/**
 * The presenter of the full-screen validation offer, as its callers cast to it: they only read its
 * view. No such screen is built (the validation offers itself in a dialog), so nothing extends it.
 */
public abstract class PhoneValidationOfferPresenter extends BaseAuthPresenter<ValidationOfferView> {
}
