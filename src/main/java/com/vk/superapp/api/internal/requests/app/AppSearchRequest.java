/*
 * Adds no behavior to AlwaysTrueResponseParser; the constructor passes its string argument on to
 * the parent unchanged.
 */
package com.vk.superapp.api.internal.requests.app;

import com.vk.superapp.api.internal.AlwaysTrueResponseParser;

public final class AppSearchRequest extends AlwaysTrueResponseParser {
    public AppSearchRequest(String str) {
        super(str);
    }
}
