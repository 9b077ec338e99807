/*
 * Presenter for a carousel view: receives the device width with loaded primary and secondary image
 * lists, and next clicks.
 */
package com.vk.auth.init.carousel;

import com.vk.auth.base.AuthPresenter;

import java.util.List;

public interface CarouselPresenter<V extends CarouselView> extends AuthPresenter<V> {

    void onPrimaryLoaded(int deviceWidth, List images);

    void onSecondaryLoaded(int deviceWidth, List images);

    void onNextClick();
}
