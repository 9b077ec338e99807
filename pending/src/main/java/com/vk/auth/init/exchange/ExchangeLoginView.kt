package com.vk.auth.init.exchange

import com.vk.auth.init.carousel.BaseProfileCarouselView

/**
 * Adds nothing to BaseProfileCarouselView; exists as the exchange screen's own view type.
 */
interface ExchangeLoginView : BaseProfileCarouselView
