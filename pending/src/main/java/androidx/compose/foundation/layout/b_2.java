package androidx.compose.foundation.layout;

import androidx.compose.ui.platform.Q0_2;

import app.auth2.AuthConfirmResponse;

import com.google.common.collect.ImmutableList;
import com.vk.superapp.api.generated.GsonHolder;

import cover.CoverResponseDto;

import app.apps.dto.AppsIsNotificationsAllowedResponseDto;

import functions.Function;

import io.sentry.F0_2;

import json.ResponseParser;

import types.ListTypeToken;

import values.FloatValue;

/**
 * Which interface method does useful work depends on a. 4 and 5 pick special branches, and any
 * other value takes the defaults.
 */
public final class b_2 implements Function, ResponseParser, io.sentry.util.e_2.a_2, F0_2, com.google.common.base.f_2 {
    // Selects which of the implemented behaviours this instance provides.
    public final int a;

    public b_2() {
        // 4 routes apply to the auth confirmation path.
        a = 4;
        com.vk.superapp.api.contract.c_2 mapper = com.vk.superapp.api.contract.c_2.B;
    }

    @Override
    public Object apply(Object obj) {
        int i = this.a;
        Object value = obj;
        // Any value other than 4 expects an i_2 argument, and other types throw
        // ClassCastException.
        switch (i) {
            case 4:
                return (AuthConfirmResponse) com.vk.superapp.api.contract.c_2.B.invoke(value);
            default:
                return ImmutableList.q(com.google.common.collect.V_2.a(((androidx.media3.exoplayer.source.i_2) value).n().b, new com.vk.superapp.browser.ui.o_2(4)));
        }
    }

    @Override
    public Object a() {
        // A new instance is created for each call.
        return new io.sentry.metrics.d_2();
    }

    @Override
    public Object i(com.vk.core.util.f_2 response) {
        int i = this.a;
        // Only 5 parses the notifications DTO; every other value, including 4, parses
        // CoverResponseDto.
        switch (i) {
            case 5:
                return (AppsIsNotificationsAllowedResponseDto) ((com.vk.superapp.api.generated.b_2) GsonHolder.a().b(response, ListTypeToken.of(com.vk.superapp.api.generated.b_2.class, AppsIsNotificationsAllowedResponseDto.class).type)).a();
            default:
                return (CoverResponseDto) ((com.vk.superapp.api.generated.b_2) GsonHolder.a().b(response, ListTypeToken.of(com.vk.superapp.api.generated.b_2.class, CoverResponseDto.class).type)).a();
        }
    }

    @Override
    public void d(io.sentry.J_2 scope) {
        scope.q(new androidx.media3.exoplayer.Q_2(scope));
    }

    public static String c(String str, String str2) {
        // A null str throws; a null str2 is appended as "null".
        StringBuilder sb = new StringBuilder(str);
        sb.append(str2);
        return sb.toString();
    }

    public static void f(float f, Q0_2 inspector, String str) {
        inspector.b(new FloatValue(f), str);
    }

    public static String b(String str, androidx.fragment.app.l_2 fragment, String str2) {
        StringBuilder sb = new StringBuilder(str);
        // Appends the fragment's toString() between the two strings.
        sb.append(fragment);
        sb.append(str2);
        return sb.toString();
    }

    public static String e(StringBuilder sb, Boolean bool, String str) {
        // Mutates the caller's builder, and a null Boolean appends "null".
        sb.append(bool);
        sb.append(str);
        return sb.toString();
    }

    public b_2(int i) {
        // Any int is accepted; unknown values fall to the default branches.
        a = i;
    }
}
