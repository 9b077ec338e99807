/*
 * Base for API requests that send registration statistics. The constructor first lets ApiRequest
 * set up the method, then copies every name-value pair from RegistrationStatParamsFactory into the
 * request parameters. It then marks the request as anonymous, allowed without authorization and
 * carrying stat parameters.
 */
package com.vk.superapp.api.internal;

import com.vk.superapp.api.analytics.RegistrationStatParamsFactory;

import kotlin.Pair;

public abstract class RegistrationStatsApiRequest<T> extends ApiRequest<T> {
    public RegistrationStatsApiRequest(String str) {
        super(str);
        // The factory is queried anew for each request built, so each request gets the values
        // current at its construction.
        for (Pair<String, String> entry : RegistrationStatParamsFactory.INSTANCE.create()) {
            // Each pair's first value becomes the parameter name and its second the value.
            putParam(entry.getFirst(), entry.getSecond());
        }
        isAnonymous = true;
        allowNoAuth = true;
        includeStatParams = true;
    }
}
