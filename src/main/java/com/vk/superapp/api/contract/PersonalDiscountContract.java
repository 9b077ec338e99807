/*
 * Fetches the current personal discount as a single-result stream, parsing the response root into
 * a DTO and mapping it through a shared mapper.
 */
package com.vk.superapp.api.contract;

import api.RootReplyParser;
import com.vk.api.generated.orders.dto.OrdersPersonalDiscountDto;
import com.vk.superapp.api.generated.ApiRequest;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import requests.ApiCommandsKt;

public final class PersonalDiscountContract {

    public final Single<Object> getPersonalDiscount() {
        final ApiRequest<OrdersPersonalDiscountDto> request =
                new ApiRequest<>("orders.getPersonalDiscount",
                        new RootReplyParser<>(OrdersPersonalDiscountDto.class));
        final Observable<OrdersPersonalDiscountDto> observable = ApiCommandsKt.toApiCommand(request).toObservable(null);
        // Errors if the command emits no response or more than one.
        final Single<OrdersPersonalDiscountDto> single = observable.singleOrError();
        final PersonalDiscountMapper mapper = PersonalDiscountMapper.INSTANCE;
        // The mapped value is exposed only as Object, so callers must cast it.
        return single.map(mapper::invoke);
    }

}
