package androidx.compose.animation.core;

import app.apps.dto.AppsGetDevicePermissionsResponseDto;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.vk.superapp.api.generated.GsonHolder;
import com.vk.superapp.api.generated.RootResponseDto;

import api.ResponseParser;

/**
 * The reply parser of apps.getDevicePermissions. (Its other overrides were other code: the
 * activity-result callback is RootActivity's own VK sign-in lambda, built there; the Bundle
 * converter, media3's listener event and FLAC extractor loader, Sentry's clock, Compose's linear
 * easing and a Gson field helper are those libraries' own, and they hold them. Its predicate
 * tests for com.vk.search.b_2, a search event named nowhere else.)
 */
public final class DevicePermissionsResponseParser implements ResponseParser<Object> {

    @Override
    public Object parse(JsonReader response) {
        // The type token pairs the wrapper class with the DTO so Gson keeps the generic parameter
        // despite erasure.
        return (AppsGetDevicePermissionsResponseDto) ((RootResponseDto) GsonHolder.INSTANCE.getGson().fromJson(response, TypeToken.getParameterized(RootResponseDto.class, AppsGetDevicePermissionsResponseDto.class).getType())).getResponse();
    }

    public static int e(int i, int factor, long j) {
        // Overflow wraps silently. For example, j=5, i=1 and factor=31 give (5+1)*31=186.
        return ((Long.hashCode(j) + i) * factor);
    }
}
