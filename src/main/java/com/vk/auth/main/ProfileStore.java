package com.vk.auth.main;

import com.vk.jalsavel.client.VkExtendAccessTokenData;
import com.vk.superapp.api.dto.account.ProfileShortInfo;

import java.util.List;

/**
 * Holds a single ProfileShortInfo that can be set and read back.
 */
public interface ProfileStore {

    void saveProfile(ProfileShortInfo profile);

    ProfileShortInfo loadProfile();

    /** Hands extended tokens to the apps that gave them out, through the silent-token provider. */
    default void saveExtendAccessTokens(List<VkExtendAccessTokenData> tokens) {
        VkClientAuthLib.getConfig().getJalsaVelInfoProvider().extendAccessTokens(tokens);
    }
}
