package net.dranevik.android;

/**
 * Holds one callback per menu item. A toggle applies the asked state and reports it through the
 * item's callback, as does a change reported by native code; an item without a callback is ignored.
 */
public class OverlayMenuImpl implements TwoWayOverlayMenu {
	private ToggleCallback keyboard_, console_, gamepad_, configurator_, stretch_;

	private static void report(ToggleCallback callback, boolean enable) {
		if (callback != null)
			callback.onToggle(enable);
	}

	public void toggleVirtualKeyboard(boolean enable) { onVirtualKeyboardToggle(enable); }
	public void toggleDebugConsole(boolean enable) { onDebugConsoleToggle(enable); }
	public void toggleVirtualGamepad(boolean enable) { onVirtualGamepadToggle(enable); }
	public void toggleConfigurator(boolean enable) { onConfiguratorToggle(enable); }
	public void toggleVideoStretch(boolean enable) { onVideoStretchToggle(enable); }

	public void setVirtualKeyboardToggleCallback(ToggleCallback callback) { keyboard_ = callback; }
	public void setDebugConsoleToggleCallback(ToggleCallback callback) { console_ = callback; }
	public void setVirtualGamepadToggleCallback(ToggleCallback callback) { gamepad_ = callback; }
	public void setConfiguratorToggleCallback(ToggleCallback callback) { configurator_ = callback; }
	public void setVideoStretchToggleCallback(ToggleCallback callback) { stretch_ = callback; }

	public void onVirtualKeyboardToggle(boolean enable) { report(keyboard_, enable); }
	public void onDebugConsoleToggle(boolean enable) { report(console_, enable); }
	public void onVirtualGamepadToggle(boolean enable) { report(gamepad_, enable); }
	public void onConfiguratorToggle(boolean enable) { report(configurator_, enable); }
	public void onVideoStretchToggle(boolean enable) { report(stretch_, enable); }
}
