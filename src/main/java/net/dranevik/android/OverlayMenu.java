package net.dranevik.android;

/**
 * The in-game menu as the player's activity and its overlay buttons see it: a toggle asks for a
 * state, and the callback set for that item reports the state the menu is in.
 */
public interface OverlayMenu {
	interface ToggleCallback {
		void onToggle(boolean enable);
	}

	void toggleVirtualKeyboard(boolean enable);
	void toggleDebugConsole(boolean enable);
	void toggleVirtualGamepad(boolean enable);
	void toggleConfigurator(boolean enable);
	void toggleVideoStretch(boolean enable);

	void setVirtualKeyboardToggleCallback(ToggleCallback callback);
	void setDebugConsoleToggleCallback(ToggleCallback callback);
	void setVirtualGamepadToggleCallback(ToggleCallback callback);
	void setConfiguratorToggleCallback(ToggleCallback callback);
	void setVideoStretchToggleCallback(ToggleCallback callback);
}
