/*
 * A thin AlwaysTrueResponseParser subclass whose constructor just passes its string argument to
 * the parent unchanged.
 */
package com.vk.superapp.api.internal.requests.app;

import com.vk.superapp.api.internal.AlwaysTrueResponseParser;

public final class AppSettingsRequest extends AlwaysTrueResponseParser {
    public AppSettingsRequest(String str) {
        super(str);
    }
}
