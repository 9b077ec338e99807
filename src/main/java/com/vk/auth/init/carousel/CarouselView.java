/*
 * Shows primary and secondary image lists for a given device width, and a single AppRight.
 */
package com.vk.auth.init.carousel;

import auth.model.AppRight;

import com.vk.auth.base.AuthView;

import java.util.List;

public interface CarouselView extends AuthView {

    void showPrimary(int deviceWidth, List images);

    void showSecondary(int deviceWidth, List images);

    void showRight(AppRight right);
}
