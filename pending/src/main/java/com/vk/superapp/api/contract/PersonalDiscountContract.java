package com.vk.superapp.api.contract;

import com.vk.superapp.api.generated.ApiRequest;

import requests.ApiCommandsKt;

public final class PersonalDiscountContract {

    /**
     * orders.getPersonalDiscount takes no parameters, and the response is converted by the shared
     * orders mapper instance.
     */
    public final io.reactivex.rxjava3.internal.operators.single.s_2 getPersonalDiscount() {
        final ApiRequest request =
                new ApiRequest<>("orders.getPersonalDiscount",
                        new androidx.compose.ui.graphics.colorspace.e_2(7));
        final io.reactivex.rxjava3.internal.operators.observable.F_2 observable = ApiCommandsKt.toApiCommand(request).toObservable(null);
        final io.reactivex.rxjava3.internal.operators.observable.L single = new io.reactivex.rxjava3.internal.operators.observable.L<>(observable);
        final GeneratedSuperappApi$Orders$OrdersMapper mapper = GeneratedSuperappApi$Orders$OrdersMapper.INSTANCE;
        return new io.reactivex.rxjava3.internal.operators.single.s_2<>(single, new com.vk.auth.FunctionWrapper(mapper, 2));
    }

}
