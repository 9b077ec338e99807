package androidx.compose.animation.core;

import android.os.Bundle;
import android.os.SystemClock;

import bundles.BundleConverter;

import com.vk.superapp.api.generated.GsonHolder;

import app.apps.dto.AppsGetDevicePermissionsResponseDto;

import extractor.Extractor;
import extractor.ExtractorFactory;

import functions.Predicate;

import games.my.cloud.featureroot.RootActivity;

import io.sentry.okhttp.SentryOkHttpInterceptor;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import json.ResponseParser;

import listeners.ListenerGroup;

import types.ListTypeToken;

/**
 * Each override serves a different interface; they share no fields, so any one can change without
 * affecting the others.
 */
public final class x_2 implements w_2, Predicate, ListenerGroup.Event, ResponseParser, androidx.activity.result.b_2, io.sentry.transport.e_2, SentryOkHttpInterceptor.a_2, com.google.common.base.f_2, ExtractorFactory.ExtensionLoader.ConstructorSupplier {

    @Override
    public Object apply(Object bundle) {
        return BundleConverter.fromBundle((Bundle) bundle);
    }

    @Override
    public Object i(com.vk.core.util.f_2 response) {
        // The type token pairs the wrapper class with the DTO so Gson keeps the generic parameter
        // despite erasure.
        return (AppsGetDevicePermissionsResponseDto) ((com.vk.superapp.api.generated.b_2) GsonHolder.a().b(response, ListTypeToken.of(com.vk.superapp.api.generated.b_2.class, AppsGetDevicePermissionsResponseDto.class).type)).a();
    }

    @Override
    public void invoke(Object e) {
        ((events.EventListener) e).getClass();
    }

    @Override
    public boolean a(Object obj) {
        return obj instanceof com.vk.search.b_2;
    }

    @Override
    public void onActivityResult(Object obj) {
        RootActivity.onVkAuthResult((login.AuthResult) obj);
    }

    // Returns the FLAC extractor constructor only when the FLAC library reports itself available.
    @Override
    public Constructor b() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Boolean.TRUE.equals treats a null or non-Boolean result as unavailable.
        boolean available = Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable", new Class[0]).invoke(null, new Object[0]));
        if (available) {
            // Needs a public constructor taking one int.
            return Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(Extractor.class).getConstructor(Integer.TYPE);
        }
        // Null means the FLAC decoder cannot be used; callers must check.
        return null;
    }

    @Override
    public long d() {
        // Uptime stops during deep sleep.
        return SystemClock.uptimeMillis();
    }

    @Override
    public float c(float x) {
        return x;
    }

    public static int e(int i, int factor, long j) {
        // Overflow wraps silently. For example, j=5, i=1 and factor=31 give (5+1)*31=186.
        return ((Long.hashCode(j) + i) * factor);
    }

    public static Object f(com.google.gson.r_2 json, String key, com.google.gson.i_2 gson, Class cls) {
        return gson.d(json.w(key).o(), cls);
    }
}
