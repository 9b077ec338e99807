/*
 * Adds no behavior to AlwaysTrueResponseParser; the constructor hands its string argument to the
 * parent unchanged.
 */
package com.vk.superapp.api.internal.requests.app;

import com.vk.superapp.api.internal.AlwaysTrueResponseParser;

public final class AppRemoveRequest extends AlwaysTrueResponseParser {
    public AppRemoveRequest(String str) {
        super(str);
    }
}
