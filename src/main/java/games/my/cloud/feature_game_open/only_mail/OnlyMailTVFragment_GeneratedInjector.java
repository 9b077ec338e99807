/*
 * Fills OnlyMailTVFragment's injected fields when the component, cast to this interface, receives
 * the fragment.
 */
package games.my.cloud.feature_game_open.only_mail;

public interface OnlyMailTVFragment_GeneratedInjector {
    void injectOnlyMailTVFragment(OnlyMailTVFragment fragment);
}
