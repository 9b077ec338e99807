/*
 * Declares the injection entry point that Hilt_PopUpFragment casts its generated component to.
 */
package games.my.cloud.feature_game_open.popup;

public interface PopUpFragment_GeneratedInjector {
  void injectPopUpFragment(PopUpFragment popUpFragment);
}
