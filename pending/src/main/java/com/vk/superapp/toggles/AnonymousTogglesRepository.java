package com.vk.superapp.toggles;

import api.request.SuperappBridgeHelper;
import api.request.TypedApiRequest;
import app.dispatch2.StringFormatter;
import com.vk.auth.Function1Adapter;
import com.vk.auth.verification.otp.method_selector.base.FunctionWrapper;
import com.vk.superapp.api.contract.CredentialsMapAdapter;
import com.vk.superapp.api.contract.GeneratedSuperappApi$Account;
import com.vk.superapp.api.contract.mappers.AccountMapper;
import com.vk.superapp.api.generated.ApiRequest;
import toggle.support.SupportedTogglesManager;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.operators.observable.E_2;
import io.reactivex.rxjava3.internal.operators.observable.F_2;
import io.reactivex.rxjava3.internal.operators.observable.L;
import io.reactivex.rxjava3.internal.operators.single.s_2;

import java.util.ArrayList;

import kotlin.collections.q_2;

public final class AnonymousTogglesRepository implements SupportedTogglesManager.ToggleSourceFactory {
    @Override
    public E_2 fetchToggles(SupportedTogglesManager.SupportedToggles toggles) {
        // Collects each requested toggle's key in iteration order; an empty list sends an empty
        // "toggles" parameter.
        Iterable toBeRequestedToggles = toggles.items;
        ArrayList requestString = new ArrayList<>(q_2.w(toBeRequestedToggles));
        for (SupportedTogglesManager.Toggle toggle : (Iterable<SupportedTogglesManager.Toggle>) toBeRequestedToggles) {
            requestString.add(toggle.key);
        }
        GeneratedSuperappApi$Account pureApi = SuperappBridgeHelper.getApiBridge().account;
        // getClass throws NullPointerException here if the bridge has no account API, before any
        // request is built.
        pureApi.getClass();
        ApiRequest apiRequest = new ApiRequest<>("account.getToggles", new StringFormatter(6));
        // The keys go to account.getToggles under the "toggles" parameter.
        apiRequest.addParam(requestString, "toggles");
        TypedApiRequest request = SuperappBridgeHelper.createRequest(apiRequest);
        // The request runs without a user session: it needs no auth, skips validation and is
        // marked anonymous.
        request.allowNoAuth = true;
        request.skipValidation = true;
        request.anonymous = true;
        F_2 upstream = request.toObservable(null);
        L mapped = new L<>(upstream);
        // The name and descriptor strings refer to AccountMapper.mapToAccountAnonymousToggles, so
        // keep them in step with that method's name and types.
        CredentialsMapAdapter mapAdapter = new CredentialsMapAdapter(1, (AccountMapper) pureApi.mapper.getValue(), AccountMapper.class, "mapToAccountAnonymousToggles",
                "mapToAccountAnonymousToggles(Lcom/vk/api/generated/account/dto/AccountGetTogglesResponseDto;)Lcom/vk/superapp/api/dto/account/AccountAnonymousToggles;", 0);
        FunctionWrapper mapper = new FunctionWrapper(mapAdapter, 1);
        Observable apiObservable = new s_2<>(mapped, mapper).h();
        // AnonymousFeatureMangerUpdateSource$mapToggles then turns the mapped account response
        // into the returned result.
        AnonymousFeatureMangerUpdateSource$mapToggles mapToggles = AnonymousFeatureMangerUpdateSource$mapToggles.INSTANCE;
        Function1Adapter resultMapper = new Function1Adapter(mapToggles, 6);
        E_2 rxSingle = new E_2<>(apiObservable, resultMapper);
        return rxSingle;
    }
}
