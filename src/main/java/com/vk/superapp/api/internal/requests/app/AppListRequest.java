/*
 * Subclasses AlwaysTrueResponseParser without changes, passing its string argument straight to the
 * parent constructor.
 */
package com.vk.superapp.api.internal.requests.app;

import com.vk.superapp.api.internal.AlwaysTrueResponseParser;

public final class AppListRequest extends AlwaysTrueResponseParser {
    public AppListRequest(String str) {
        super(str);
    }
}
