/*
 * Lets Hilt_AuthFragment's inject fill AuthFragment's fields through its fragment component.
 */
package games.my.cloud.feature_auth;

public interface AuthFragment_GeneratedInjector {
    void injectAuthFragment(AuthFragment authFragment);
}
