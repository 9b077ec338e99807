/*
 * Supplies tracking elements, each paired with a function whose string is produced only when that
 * function is invoked.
 */
package com.vk.registration.funnels;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.Pair;

public interface TrackingElementsProvider {
    List<Pair<TrackingElement.Registration, Function0<String>>> getTrackingElements();
}
