package com.vk.superapp.api.internal;

import com.vk.superapp.api.analytics.RegistrationStatParamsFactory;

import java.util.ArrayList;

import zd.j_2;

public abstract class RegistrationStatsApiRequest<T> extends ApiRequest<T> {
    public RegistrationStatsApiRequest(String str) {
        super(str);
        // Stat pairs are cast to String; null passes, but a non-string key or value throws
        // ClassCastException.
        for (j_2 entry : (ArrayList<j_2>) RegistrationStatParamsFactory.getStatParams()) {
            addParam((String) entry.a, (String) entry.b);
        }
        isAnonymous = true;
        allowNoAuth = true;
        includeStatParams = true;
    }
}
