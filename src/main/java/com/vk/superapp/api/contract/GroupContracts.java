/*
 * Sends a group join request for a numeric group ID and reports, as an Observable of one Boolean
 * per response, whether the API answered with an OK response.
 */
package com.vk.superapp.api.contract;

import com.vk.api.generated.base.dto.BaseOkResponseDto;
import com.vk.dto.common.id.UserId;
import com.vk.superapp.api.generated.ApiRequest;

import io.reactivex.rxjava3.core.Observable;
import parsing.SuperappResponseParser;
import requests.ApiCommandsKt;

public final class GroupContracts {

    public static Observable<Boolean> joinGroup(final GeneratedSuperappApi.Group group, final long groupId) {
        group.getClass();
        final UserId groupId1 = new UserId(groupId);
        final ApiRequest<BaseOkResponseDto> request =
                new ApiRequest<>("groups.join",
                        new SuperappResponseParser(6));
        request.addUserId("group_id", groupId1, 1L);
        // The not_sure flag is always sent as 0.
        request.addParam("not_sure", "0");
        final Observable<BaseOkResponseDto> observable = ApiCommandsKt.toApiCommand(request).toObservable(null);
        final IsOkResponseMapper mapper = IsOkResponseMapper.INSTANCE;
        // No singleOrError is applied, so the stream keeps the command's own emission count.
        return observable.map(mapper::invoke);
    }

}
