/*
 * Contract the fragment's component implements to fill a LogoutDialogFragment's injected members.
 */
package games.my.cloud.feature_settings.logout;

public interface LogoutDialogFragment_GeneratedInjector {
    void injectLogoutDialogFragment(LogoutDialogFragment fragment);
}
