package com.vk.auth.main;

import com.vk.superapp.api.dto.account.ProfileShortInfo;

/**
 * Holds a single ProfileShortInfo that can be set and read back.
 */
public interface ProfileStore {

    void saveProfile(ProfileShortInfo profile);

    ProfileShortInfo loadProfile();
}
