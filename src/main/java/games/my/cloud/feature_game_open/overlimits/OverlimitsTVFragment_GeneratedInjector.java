/*
 * The fragment component implements this interface to inject an OverlimitsTVFragment's fields.
 */
package games.my.cloud.feature_game_open.overlimits;

public interface OverlimitsTVFragment_GeneratedInjector {
    void injectOverlimitsTVFragment(OverlimitsTVFragment fragment);
}
