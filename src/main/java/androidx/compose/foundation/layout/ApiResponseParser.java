package androidx.compose.foundation.layout;


import com.vk.api.generated.auth.dto.AuthValidatePhoneConfirmResponseDto;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.vk.superapp.api.contract.PhoneConfirmResponseMapper;
import com.vk.superapp.api.generated.GsonHolder;
import com.vk.superapp.api.generated.RootResponseDto;

import cover.CoverResponseDto;

import app.apps.dto.AppsIsNotificationsAllowedResponseDto;

import io.reactivex.rxjava3.functions.Function;

import api.ResponseParser;

/**
 * Which interface method does useful work depends on kind. 4 and 5 pick special branches, and any
 * other value takes the defaults. (Its other callbacks, the Sentry metrics factory and scope
 * callback, a media3/guava track-group mapping, the fragment library's and Compose's string
 * helpers, are those libraries' own code; they hold them.)
 */
public final class ApiResponseParser implements Function, ResponseParser<Object> {
    // Selects which of the implemented behaviours this instance provides.
    public final int kind;

    public ApiResponseParser() {
        // 4 routes apply to the auth confirmation path.
        kind = 4;
        PhoneConfirmResponseMapper mapper = PhoneConfirmResponseMapper.INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        // The phone-confirm mapper is the one path; a value of another type throws
        // ClassCastException.
        return PhoneConfirmResponseMapper.INSTANCE.invoke((AuthValidatePhoneConfirmResponseDto) obj);
    }

    @Override
    public Object parse(JsonReader response) {
        int i = this.kind;
        // Only 5 parses the notifications DTO; every other value, including 4, parses
        // CoverResponseDto.
        switch (i) {
            case 5:
                return (AppsIsNotificationsAllowedResponseDto) ((RootResponseDto) GsonHolder.INSTANCE.getGson().fromJson(response, TypeToken.getParameterized(RootResponseDto.class, AppsIsNotificationsAllowedResponseDto.class).getType())).getResponse();
            default:
                return (CoverResponseDto) ((RootResponseDto) GsonHolder.INSTANCE.getGson().fromJson(response, TypeToken.getParameterized(RootResponseDto.class, CoverResponseDto.class).getType())).getResponse();
        }
    }

    public static String concat(String str, String str2) {
        // A null str throws; a null str2 is appended as "null".
        StringBuilder sb = new StringBuilder(str);
        sb.append(str2);
        return sb.toString();
    }

    public static String e(StringBuilder sb, Boolean bool, String str) {
        // Mutates the caller's builder, and a null Boolean appends "null".
        sb.append(bool);
        sb.append(str);
        return sb.toString();
    }

    public ApiResponseParser(int i) {
        // Any int is accepted; unknown values fall to the default branches.
        kind = i;
    }
}
