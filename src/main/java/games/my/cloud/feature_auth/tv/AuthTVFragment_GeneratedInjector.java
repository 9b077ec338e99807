/*
 * The component implements this; Hilt_AuthTVFragment casts to it to inject AuthTVFragment's
 * fields.
 */
package games.my.cloud.feature_auth.tv;

public interface AuthTVFragment_GeneratedInjector {
    void injectAuthTVFragment(AuthTVFragment authTVFragment);
}
