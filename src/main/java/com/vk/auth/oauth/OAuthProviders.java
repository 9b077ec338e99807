/*
 * Static lookup tables map OAuth services to the class names of their optional provider
 * implementations, and reflection checks test whether such a class loads at runtime.
 * isVerificationAvailable finds a service's entry in verificationProviders, then probes its class
 * name with isClassAvailable. A service therefore counts as verifiable only when it is listed and
 * its class loads. Nothing here instantiates a provider.
 */
package com.vk.auth.oauth;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class OAuthProviders {
    /**
     * Keys are services and values are fully qualified class names; a service missing from this
     * map has no OAuth provider class listed.
     */
    public static final Map<VkOAuthService, String> providersByService = MapsKt.mapOf(new kotlin.Pair<>(VkOAuthService.MAILRU, "com.vk.oauth.mail.VkMailOAuthProvider"), new kotlin.Pair<>(VkOAuthService.OK, "com.vk.oauth.ok.VkOkOAuthProvider"), new kotlin.Pair<>(VkOAuthService.ESIA, "com.vk.oauth.esia.VkEsiaOAuthProvider"), new kotlin.Pair<>(VkOAuthService.SBER, "com.vk.oauth.sber.oauth.VkSberOAuthProvider"), new kotlin.Pair<>(VkOAuthService.YANDEX, "com.vk.oauth.yandex.VkYandexOAuthProvider"), new kotlin.Pair<>(VkOAuthService.TINKOFF, "com.vk.oauth.tinkoff.oauth.VkTinkoffOAuthProvider"), new kotlin.Pair<>(VkOAuthService.GOOGLE, "com.vk.oauth.google.VkGoogleOAuthProvider"), new kotlin.Pair<>(VkOAuthService.PASSKEY, "com.vk.auth.oauth.passkey.VkPasskeyOAuthProvider"), new kotlin.Pair<>(VkOAuthService.ALFA, "com.vk.oauth.alfa.oauth.VkAlfaOAuthProvider"));
    /**
     * Only MAILRU is listed; OAuthJalsaVelRegistry reads this map once, during its static
     * initialisation.
     */
    public static final Map<VkOAuthService, String> jalsaVelProviders = MapsKt.mapOf(new kotlin.Pair<>(VkOAuthService.MAILRU, "com.vk.oauth.mail.MailJalsaVelInfoProvider"));
    /**
     * Each entry pairs a service with a verification class name and an integer; ESIA reuses its
     * OAuth provider class name here.
     */
    public static final List<OAuthVerificationProvider> verificationProviders = CollectionsKt.listOf(new OAuthVerificationProvider(VkOAuthService.ESIA, "com.vk.oauth.esia.VkEsiaOAuthProvider", 1), new OAuthVerificationProvider(VkOAuthService.TINKOFF, "com.vk.oauth.tinkoff.verification.VkTinkoffVerificationProvider", 3), new OAuthVerificationProvider(VkOAuthService.SBER, "com.vk.oauth.sber.verification.VkSberVerificationProvider", 1), new OAuthVerificationProvider(VkOAuthService.ALFA, "com.vk.oauth.alfa.verification.VkAlfaVerificationProvider", 1));
    /**
     * Only SBER and TINKOFF have view provider class names.
     */
    public static final Map<VkOAuthService, String> viewProviders = MapsKt.mapOf(new kotlin.Pair<>(VkOAuthService.SBER, "com.vk.oauth.sber.oauth.SberViewProvider"), new kotlin.Pair<>(VkOAuthService.TINKOFF, "com.vk.oauth.tinkoff.oauth.TinkoffViewProvider"));

    // True when the class can be loaded; any failure while loading counts as unavailable.
    public static boolean isClassAvailable(String className) {
        Object result;
        try {
            // Class.forName also runs the class's static initialiser, so errors thrown there count
            // as failures too.
            Class.forName(className);
            result = Boolean.TRUE;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        return (Boolean) (result instanceof Result.Failure ? Boolean.FALSE : result);
    }

    public static boolean isVerificationAvailable(VkOAuthService service) {
        boolean found;
        OAuthVerificationProvider verificationProvider;
        // Linear scan that stops at the first entry whose service matches; if a service were
        // listed twice, only its first entry would count.
        Iterator it = verificationProviders.iterator();
        do {
            found = false;
            if (!it.hasNext()) {
                // Running out of entries leaves no match, so the method returns false.
                verificationProvider = null;
                break;
            }
            verificationProvider = (OAuthVerificationProvider) it.next();
            if (verificationProvider.service == service) {
                found = true;
                continue;
            }
        } while (!found);
        OAuthVerificationProvider match = verificationProvider;
        // For example, TINKOFF matches its entry, and the result is then true only if the
        // verification class name loads.
        if (!(match == null || match.provider == null || !isClassAvailable(match.provider))) {
            return true;
        }
        return false;
    }
}
