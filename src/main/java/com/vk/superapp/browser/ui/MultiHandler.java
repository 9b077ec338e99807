package com.vk.superapp.browser.ui;

import io.reactivex.rxjava3.functions.Function;

/**
 * Reads the order item of an order state (kind 0), as {@link WebOrderInfoReference} does. (The rest
 * of this merged class was library code: media3's player analytics events, its track entries and
 * the MIDI extractor loader, a Sentry options configuration and a Guava function; those libraries
 * hold it.)
 */
public final class MultiHandler implements Function {
    public final int kind;

    /**
     * Kind 0 makes apply read the order item property.
     */
    public MultiHandler() {
        kind = 0;
    }

    @Override
    public Object apply(Object obj) {
        return WebOrderInfoReference.INSTANCE.getWEB_ORDER_INFO().get((WebOrderState) obj);
    }
}
