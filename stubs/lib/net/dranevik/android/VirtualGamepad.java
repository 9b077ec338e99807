// Stand-in for the streaming engine's on-screen gamepad (outside code, not here): it is shown or
// hidden, and draws nothing.
package net.dranevik.android;

public class VirtualGamepad {
	public boolean visible = false;

	public void toggle() {
		visible = !visible;
	}
}
