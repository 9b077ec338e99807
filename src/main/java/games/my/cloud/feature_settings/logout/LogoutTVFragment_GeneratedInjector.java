/*
 * Contract the fragment's component implements to fill a LogoutTVFragment's injected members.
 */
package games.my.cloud.feature_settings.logout;

public interface LogoutTVFragment_GeneratedInjector {
    void injectLogoutTVFragment(LogoutTVFragment fragment);
}
