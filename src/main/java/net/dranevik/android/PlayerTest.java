package net.dranevik.android;

/**
 * The streaming client's network test: native code measures the route to the servers that the
 * ping-test URL names, before a game starts.
 */
public class PlayerTest {
	static {
		System.loadLibrary("playkey_android");
	}

	public void pingTest(String url) {
		nativePingTest(url);
	}

	private static native void nativePingTest(String url);
}
