/*
 * Carousel view type that adds no members to CarouselView.
 */
package com.vk.auth.init.exchange;

import com.vk.auth.init.carousel.CarouselView;

public interface ExchangeCarouselView extends CarouselView {
}
