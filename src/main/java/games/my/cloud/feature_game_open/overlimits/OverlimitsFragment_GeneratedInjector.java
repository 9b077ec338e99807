/*
 * The fragment component implements this interface to inject an OverlimitsFragment's fields.
 */
package games.my.cloud.feature_game_open.overlimits;

public interface OverlimitsFragment_GeneratedInjector {
    void injectOverlimitsFragment(OverlimitsFragment fragment);
}
