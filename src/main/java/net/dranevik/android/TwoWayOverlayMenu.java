package net.dranevik.android;

/** An OverlayMenu that is also told of state changes made elsewhere (by native code). */
public interface TwoWayOverlayMenu extends OverlayMenu {
	void onVirtualKeyboardToggle(boolean enable);
	void onDebugConsoleToggle(boolean enable);
	void onVirtualGamepadToggle(boolean enable);
	void onConfiguratorToggle(boolean enable);
	void onVideoStretchToggle(boolean enable);
}
