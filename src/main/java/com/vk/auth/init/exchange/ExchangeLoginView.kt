package com.vk.auth.init.exchange

import com.vk.auth.init.carousel.ProfileCarouselView

/**
 * Adds nothing to ProfileCarouselView; exists as the exchange screen's own view type.
 */
interface ExchangeLoginView : ProfileCarouselView
