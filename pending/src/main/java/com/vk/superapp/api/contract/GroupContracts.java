package com.vk.superapp.api.contract;

import com.vk.dto.common.id.UserId;
import com.vk.superapp.api.generated.ApiRequest;

import requests.ApiCommandsKt;

public final class GroupContracts {

    /**
     * groupId is sent as group_id through a UserId, with not_sure fixed to "0". The response
     * observable is then mapped by the shared group mapper.
     */
    public static io.reactivex.rxjava3.internal.operators.observable.E_2 joinGroup(final GeneratedSuperappApi$Group group, final long groupId) {
        // Throws NullPointerException on a null group before the request is built.
        group.getClass();
        final UserId groupId1 = new UserId(groupId);
        final ApiRequest request =
                new ApiRequest<>("groups.join",
                        new androidx.compose.ui.graphics.colorspace.e_2(6));
        ApiRequest.addUserId(request, "group_id", groupId1, 1L, 8);
        ApiRequest.addString(request, "not_sure", "0", 0, 12);
        final io.reactivex.rxjava3.internal.operators.observable.F_2 observable = ApiCommandsKt.toApiCommand(request).toObservable(null);
        final GeneratedSuperappApi$Group$GroupMapper mapper = GeneratedSuperappApi$Group$GroupMapper.INSTANCE;
        return new io.reactivex.rxjava3.internal.operators.observable.E_2<>(observable, new com.vk.auth.main.ResultMappingFunction(mapper, 1));
    }

}
