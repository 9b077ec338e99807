package com.vk.auth.oauth;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.G_2;
import kotlin.collections.H_2;

public final class OAuthProviders {
    /**
     * Values are fully qualified class names, so renaming or moving a provider class must update
     * its string here.
     */
    public static final Map<VkOAuthService, String> providersByService = H_2.z(new zd.j_2<>(VkOAuthService.MAILRU, "com.vk.oauth.mail.VkMailOAuthProvider"), new zd.j_2<>(VkOAuthService.OK, "com.vk.oauth.ok.VkOkOAuthProvider"), new zd.j_2<>(VkOAuthService.ESIA, "com.vk.oauth.esia.VkEsiaOAuthProvider"), new zd.j_2<>(VkOAuthService.SBER, "com.vk.oauth.sber.oauth.VkSberOAuthProvider"), new zd.j_2<>(VkOAuthService.YANDEX, "com.vk.oauth.yandex.VkYandexOAuthProvider"), new zd.j_2<>(VkOAuthService.TINKOFF, "com.vk.oauth.tinkoff.oauth.VkTinkoffOAuthProvider"), new zd.j_2<>(VkOAuthService.GOOGLE, "com.vk.oauth.google.VkGoogleOAuthProvider"), new zd.j_2<>(VkOAuthService.PASSKEY, "com.vk.auth.oauth.passkey.VkPasskeyOAuthProvider"), new zd.j_2<>(VkOAuthService.ALFA, "com.vk.oauth.alfa.oauth.VkAlfaOAuthProvider"));
    /**
     * Only MAILRU is listed; OAuthJalsaVelRegistry reads this map once, during its static
     * initialisation.
     */
    public static final Map<VkOAuthService, String> jalsaVelProviders = G_2.v(new zd.j_2<>(VkOAuthService.MAILRU, "com.vk.oauth.mail.MailJalsaVelInfoProvider"));
    /**
     * Lookups take the first entry per service, so order matters if a service is ever listed
     * twice.
     */
    public static final List<OAuthVerificationProvider> verificationProviders = kotlin.collections.q_2.A(new OAuthVerificationProvider(VkOAuthService.ESIA, "com.vk.oauth.esia.VkEsiaOAuthProvider", 1), new OAuthVerificationProvider(VkOAuthService.TINKOFF, "com.vk.oauth.tinkoff.verification.VkTinkoffVerificationProvider", 3), new OAuthVerificationProvider(VkOAuthService.SBER, "com.vk.oauth.sber.verification.VkSberVerificationProvider", 1), new OAuthVerificationProvider(VkOAuthService.ALFA, "com.vk.oauth.alfa.verification.VkAlfaVerificationProvider", 1));
    public static final Map<VkOAuthService, String> viewProviders = H_2.z(new zd.j_2<>(VkOAuthService.SBER, "com.vk.oauth.sber.oauth.SberViewProvider"), new zd.j_2<>(VkOAuthService.TINKOFF, "com.vk.oauth.tinkoff.oauth.TinkoffViewProvider"));

    // True when the class can be loaded; any failure while loading counts as unavailable.
    public static boolean isClassAvailable(String className) {
        Object result;
        try {
            // Class.forName also runs static initialisers, so a class that fails to initialise
            // counts as unavailable.
            Class.forName(className);
            result = Boolean.TRUE;
        } catch (Throwable th) {
            // Catching Throwable covers linkage errors as well as ClassNotFoundException.
            result = zd.m_2.a(th);
        }
        return (Boolean) (result instanceof zd.l_2.a_2 ? Boolean.FALSE : result);
    }

    public static boolean isVerificationAvailable(VkOAuthService service) {
        boolean found;
        OAuthVerificationProvider verificationProvider;
        Iterator it = verificationProviders.iterator();
        // The continue jumps to the loop condition; with found set, the loop exits keeping that
        // provider.
        do {
            found = false;
            if (!it.hasNext()) {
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
        // GOOGLE has no verification entry and gives false; ESIA is true only if its provider
        // class loads.
        if (!(match == null || match.provider == null || !isClassAvailable(match.provider))) {
            return true;
        }
        return false;
    }
}
