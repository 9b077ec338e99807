/*
 * Immutable holder wrapping one ApiMapper, named profile, assigned once in the constructor.
 */
package com.vk.superapp.api.contract.mappers;

import support.ApiMapper;

public final class ProfileWrapper {

    public final ApiMapper profile;

    public ProfileWrapper(ApiMapper profile) {
        this.profile = profile;
    }
}
