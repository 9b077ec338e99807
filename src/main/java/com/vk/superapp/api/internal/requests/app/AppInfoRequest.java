/*
 * A request type that adds nothing to AlwaysTrueResponseParser, forwarding its string to that
 * constructor.
 */
package com.vk.superapp.api.internal.requests.app;

import com.vk.superapp.api.internal.AlwaysTrueResponseParser;

public final class AppInfoRequest extends AlwaysTrueResponseParser {
    public AppInfoRequest(String str) {
        super(str);
    }
}
