/*
 * Hosts the native streaming engine in a full-screen activity and bridges Android services to it
 * through static native methods. Lifecycle callbacks drive shared state: onCreate builds the Wi-Fi
 * lock, input, system-info and network helpers, onResume and onPause register and unregister the
 * network and input-device listeners, and window focus acquires or releases both pointer capture
 * and the Wi-Fi lock. Public methods such as the toggle, clipboard and permission calls may run on
 * any thread and post their work with runOnUiThread. Results that arrive later, such as permission
 * answers, clipboard text, captured pointer events and network changes, are pushed back through
 * the native methods.
 */
package net.dranevik.android;

import android.app.NativeActivity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.PointerIcon;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import games.my.cloud.R;

public class PlaykeyMainActivity extends NativeActivity {
	static {
		System.loadLibrary("openal");
		System.loadLibrary("playkey_android");
	}
	public PlaykeyInput input_manager = null;
	public PlaykeySystemInfo system_info = null;
	private PlaykeyNetworkMonitor networkMonitor_ = null;
	/**
	 * Passes every network change straight to native code as a transport code plus the raw IPv4
	 * address bytes, which are empty when no address is known.
	 */
	private PlaykeyNetworkMonitor.NetworkChangeCallback networkCallback_ = new PlaykeyNetworkMonitor.NetworkChangeCallback() {
		public void onNetworkTransportChanged(int transport, byte[] host) {
			nativeOnNetworkTransportChanged(transport, host);
		}
	};
	private WifiManager.WifiLock wifiLock_;

	private TwoWayOverlayMenu overlayMenu_ = new OverlayMenuImpl();
	/** The engine's session helper. */
	public PlaykeyHelper playKeyHelper = new PlaykeyHelper(this);

	/**
	 * These flags change only through the overlay menu's toggle callbacks, not on click, so each
	 * button's colour shows the state the menu reports.
	 */
	private boolean keyboardIsVisible_ = false;
	private boolean debugConsoleIsVisible_ = false;
	private boolean gamepadIsVisible_ = false;
	private boolean configuratorIsVisible_ = false;
	private boolean videoStretchIsVisible = false;
	/**
	 * Set while the window lacks focus so that the pending retry loop in requestPointerCapture
	 * stops instead of grabbing the pointer again.
	 */
	private boolean releasePointerCaptureFlag_ = false;

	private static final int PERMISSION_REQUEST_CODE_MICROPHONE = 1;

	/**
	 * Builds a horizontal strip of five debug buttons as a separate window at the top-left, 200 px
	 * down. Each button asks the menu to flip its current flag, and the matching callback then
	 * stores the new state and paints the button blue when on and white when off.
	 */
	private void addOverlayTestButtons() {
		final Context context = this;
		WindowManager wm = this.getWindowManager();
		LinearLayout ll = new LinearLayout(context);
		// FLAG_NOT_FOCUSABLE keeps key input and window focus with the activity, so adding this
		// strip does not trigger onWindowFocusChanged(false).
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT,
				99,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
				PixelFormat.TRANSPARENT);
		lp.gravity = Gravity.START | Gravity.TOP;
		lp.y = 200;
		lp.verticalMargin = 0.0f;
		lp.horizontalMargin = 0.0f;
		ll.setPadding(0, 0, 0, 0);
		Button btn1 = createOverlayButton("VK", new View.OnClickListener() {
			public void onClick(View v) {
				overlayMenu_.toggleVirtualKeyboard(!keyboardIsVisible_);
			}
		});
		overlayMenu_.setVirtualKeyboardToggleCallback(new OverlayMenu.ToggleCallback() {
			public void onToggle(boolean enable) {
				keyboardIsVisible_ = enable;
				btn1.setBackgroundColor(keyboardIsVisible_ ? Color.BLUE : Color.WHITE);
			}
		});

		Button btn2 = createOverlayButton("D", new View.OnClickListener() {
			public void onClick(View v) {
				overlayMenu_.toggleDebugConsole(!debugConsoleIsVisible_);
			}
		});
		overlayMenu_.setDebugConsoleToggleCallback(new OverlayMenu.ToggleCallback() {
			public void onToggle(boolean enable) {
				debugConsoleIsVisible_ = enable;
				btn2.setBackgroundColor(debugConsoleIsVisible_ ? Color.BLUE : Color.WHITE);
			}
		});

		Button btn3 = createOverlayButton("VG", new View.OnClickListener() {
			public void onClick(View v) {
				overlayMenu_.toggleVirtualGamepad(!gamepadIsVisible_);
			}
		});
		overlayMenu_.setVirtualGamepadToggleCallback(new OverlayMenu.ToggleCallback() {
			public void onToggle(boolean enable) {
				gamepadIsVisible_ = enable;
				btn3.setBackgroundColor(gamepadIsVisible_ ? Color.BLUE : Color.WHITE);
			}
		});

		Button btn4 = createOverlayButton("C2", new View.OnClickListener() {
			public void onClick(View v) {
				overlayMenu_.toggleConfigurator(!configuratorIsVisible_);
			}
		});
		overlayMenu_.setConfiguratorToggleCallback(new OverlayMenu.ToggleCallback() {
			public void onToggle(boolean enable) {
				configuratorIsVisible_ = enable;
				btn4.setBackgroundColor(configuratorIsVisible_ ? Color.BLUE : Color.WHITE);
			}
		});

		Button btn5 = createOverlayButton("VS", new View.OnClickListener() {
			public void onClick(View v) {
				overlayMenu_.toggleVideoStretch(!videoStretchIsVisible);
			}
		});
		overlayMenu_.setVideoStretchToggleCallback(new OverlayMenu.ToggleCallback() {
			public void onToggle(boolean enable) {
				videoStretchIsVisible = enable;
				btn5.setBackgroundColor(videoStretchIsVisible ? Color.BLUE : Color.WHITE);
			}
		});

		ll.addView(btn1);
		ll.addView(btn2);
		ll.addView(btn3);
		ll.addView(btn4);
		ll.addView(btn5);

		wm.addView(ll, lp);
	}

	private Button createOverlayButton(String label, View.OnClickListener clickListener) {
		final Context context = this;
		Button button = new Button(context);
		button.setOnClickListener(clickListener);
		button.setText(label);
		return button;
	}

	private PointerIcon get_system_icon_by_type(int type) {
		return PointerIcon.getSystemIcon(getApplicationContext(), type);
	}

	/**
	 * Captured events go to the focused view, so the decor view is made focusable first. Each
	 * event is handed to native code and reported as consumed.
	 */
	@RequiresApi(api = Build.VERSION_CODES.O)
	private void registerOnCapturedPointerListener() {
		getWindow().getDecorView().setFocusable(true);
		getWindow().getDecorView().setOnCapturedPointerListener(new View.OnCapturedPointerListener() {
			@Override
			public boolean onCapturedPointer(View view, MotionEvent event) {
				PlaykeyMainActivity.nativeOnCapturedPointer(event);
				return true;
			}
		});
	}

	/**
	 * Requests capture and then checks again every 500 ms, re-requesting until the decor view
	 * holds capture. The chain ends once capture is held or focus is lost.
	 */
	@RequiresApi(api = Build.VERSION_CODES.O)
	private void requestPointerCapture() {
		if (releasePointerCaptureFlag_)
			return;

		getWindow().getDecorView().requestPointerCapture();
		Handler h = new Handler();
		h.postDelayed(new Runnable() {
			@RequiresApi(api = Build.VERSION_CODES.O)
			@Override
			public void run() {
				if (!getWindow().getDecorView().hasPointerCapture())
					requestPointerCapture();
			}
		}, 500);
	}

	/**
	 * Hides the status and navigation bars in sticky immersive mode. onResume reapplies it each
	 * time the activity returns to the foreground.
	 */
	private void setUIFlags() {
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
				| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
				| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_IMMERSIVE
				| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
		);
		// Hide the status bar
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	/**
	 * Creates the lock without acquiring it, because onWindowFocusChanged acquires and releases
	 * it. If creation fails, wifiLock_ stays null and every later use is skipped.
	 */
	private void setupWifiLock() {
		try {
			WifiManager wifiManager = ((WifiManager) this.getApplicationContext().getSystemService(Context.WIFI_SERVICE));
			final int kHighPerfLockClient = 3;
			final int kLowLatencyLockClient = 4;
			// The local constants are passed as the lock mode, with the low-latency mode used from
			// Android Q and the high-performance mode before it. The lock is not reference
			// counted, so one release undoes any number of acquires made on repeated focus gains.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				wifiLock_ = wifiManager.createWifiLock(kLowLatencyLockClient, "VK Play Cloud Wi-Fi Low Latency Lock");
				wifiLock_.setReferenceCounted(false);
			} else {
				wifiLock_ = wifiManager.createWifiLock(kHighPerfLockClient, "VK Play Cloud High Perf Lock");
				wifiLock_.setReferenceCounted(false);
			}
		} catch (Exception e) {
			Logger.exc(e);
		}
	}

	/**
	 * Pointer icons may only be set on the UI thread, so the change is posted there.
	 */
	private void update_pointer_icon(final PointerIcon pointer_icon) {
		runOnUiThread(new Runnable() {
			public void run() {
				getWindow().getDecorView().setPointerIcon(pointer_icon);
			}
		});
	}

	/**
	 * Returns at once. A false result with requestIfMissing set only starts the system dialog, and
	 * the user's answer arrives later in onRequestPermissionsResult, which forwards it to native
	 * code.
	 */
	public boolean checkMicrophonePermission(boolean requestIfMissing) {
		final String permissions_to_check[] = { "android.permission.RECORD_AUDIO" };
		for (String permission : permissions_to_check) {
			if (getApplicationContext().checkSelfPermission(permission)
					!= PackageManager.PERMISSION_GRANTED) {
				if (requestIfMissing) {
					runOnUiThread(new Runnable() {
						public void run() {
							requestPermissions(permissions_to_check,
									PERMISSION_REQUEST_CODE_MICROPHONE);
						}
					});
				}
				return false;
			}
		}
		return true;
	}

	public OverlayMenu getMenu() {
		return overlayMenu_;
	}

	@Override
	public void onBackPressed() {
		PlaykeyMainActivity.nativeOnBackPressed();
	}

	/**
	 * This and the other on*Toggle methods can be called from any thread and forward the state to
	 * the overlay menu on the UI thread.
	 */
	public void onConfiguratorToggle(final boolean enable) {
		runOnUiThread(new Runnable() {
			public void run() {
				overlayMenu_.onConfiguratorToggle(enable);
			}
		});
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle state) {
		super.onCreate(state);
		Context context = this.getApplicationContext();
		setupWifiLock();
		input_manager = new PlaykeyInput(context);
		system_info = new PlaykeySystemInfo(context);
		networkMonitor_ = new PlaykeyNetworkMonitor(this, networkCallback_);
		// TYPE_NULL hides the system pointer over the stream.
		update_pointer_icon(get_system_icon_by_type(PointerIcon.TYPE_NULL));
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			registerOnCapturedPointerListener();
		}
	}

	public void onDebugConsoleToggle(final boolean enable) {
		runOnUiThread(new Runnable() {
			public void run() {
				overlayMenu_.onDebugConsoleToggle(enable);
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		if (wifiLock_ != null) {
			try {
				wifiLock_.release();
			} catch (Exception e) {
				Logger.exc(e);
			}
		}
	}

	/**
	 * Back-key events whose source is exactly a mouse are consumed here, so mouse buttons that
	 * generate BACK never reach onBackPressed and the native back handler. Combined source masks
	 * do not match and fall through.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		final int src = event.getSource();
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (src == InputDevice.SOURCE_MOUSE ||
				src == InputDevice.SOURCE_MOUSE_RELATIVE)
				return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Unregisters what onResume registered, so the two must stay paired. Registering the same
	 * network callback twice without unregistering fails.
	 */
	@Override
	public void onPause() {
		super.onPause();
		networkMonitor_.unregisterNetworkCallback();
		input_manager.unregisterInputDeviceListener();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		if (PERMISSION_REQUEST_CODE_MICROPHONE == requestCode) {
			// Stays false if RECORD_AUDIO is missing from the results, for example when the
			// request is interrupted and the arrays come back empty, so native code always gets an
			// answer.
			boolean all_permissions_granted_flag = false;
			for (int i = 0; i < grantResults.length; ++i) {
				if (permissions[i].equals("android.permission.RECORD_AUDIO")) {
					all_permissions_granted_flag =
							grantResults[i] == PackageManager.PERMISSION_GRANTED;
					break;
				}
			}
			Logger.d("onRequestPermissionsResult: " + all_permissions_granted_flag);
			nativeSendCheckMicrophonePermissionResult(all_permissions_granted_flag);
		} else {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		setUIFlags();
		networkMonitor_.registerNetworkCallback();
		input_manager.registerInputDeviceListener();
	}

	public void onVideoStretchToggle(final boolean enable) {
		runOnUiThread(new Runnable() {
			public void run() {
				overlayMenu_.onVideoStretchToggle(enable);
			}
		});
	}

	public void onVirtualGamepadToggle(final boolean enable) {
		runOnUiThread(new Runnable() {
			public void run() {
				overlayMenu_.onVirtualGamepadToggle(enable);
			}
		});
	}

	public void onVirtualKeyboardToggle(final boolean enable) {
		runOnUiThread(new Runnable() {
			public void run() {
				overlayMenu_.onVirtualKeyboardToggle(enable);
			}
		});
	}

	@Override
	public void onWindowFocusChanged (boolean hasFocus ) {
		super.onWindowFocusChanged(hasFocus);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Set before the request so a retry that is already scheduled sees the new focus
			// state.
			releasePointerCaptureFlag_ = !hasFocus;
			if (hasFocus) {
				requestPointerCapture();
			} else {
				getWindow().getDecorView().releasePointerCapture();
			}
		}

		if (wifiLock_ != null) {
			try {
				if (hasFocus) {
					wifiLock_.acquire();
				} else {
					wifiLock_.release();
				}
			} catch (Exception e) {
				Logger.exc(e);
			}
		}
	}

	/**
	 * Reads only plain-text or HTML clips and coerces the first item to text. Native code is
	 * called only when such text exists, so an empty or non-text clipboard produces no callback at
	 * all.
	 */
	public void requestClipboardContent() {
		runOnUiThread(new Runnable() {
			public void run() {
				ClipboardManager clipboard = (ClipboardManager)
						getSystemService(Context.CLIPBOARD_SERVICE);
				if (clipboard == null)
					return;
				if (!clipboard.hasPrimaryClip())
					return;
				ClipDescription desc = clipboard.getPrimaryClipDescription();
				boolean has_text = desc != null &&
						(desc.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN) ||
								desc.hasMimeType(ClipDescription.MIMETYPE_TEXT_HTML));
				if (!has_text)
					return;

				ClipData clip = clipboard.getPrimaryClip();
				if (clip.getItemCount() == 0)
					return;

				ClipData.Item item = clip.getItemAt(0);
				PlaykeyMainActivity.nativeSetClipboard(item.coerceToText(
						PlaykeyMainActivity.this).toString());
			}
		});
	}

	public void setClipboardContent(final String content) {
		runOnUiThread(new Runnable() {
			public void run() {
				ClipboardManager clipboard = (ClipboardManager)
						getSystemService(Context.CLIPBOARD_SERVICE);
				if (clipboard == null)
					return;
				clipboard.setPrimaryClip(
						ClipData.newPlainText("VK Play Cloud", content));
				// The toast appears only on API level 32 and below.
				if (Build.VERSION.SDK_INT <= 32) {
					Toast.makeText(PlaykeyMainActivity.this,
							R.string.on_clipboard_paste_notification,
							Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	private static native void nativeSendCheckMicrophonePermissionResult(boolean success);
	private static native void nativeOnNetworkTransportChanged(int transport, byte[] host);
	private static native void nativeOnCapturedPointer(MotionEvent motionEvent);
	private static native void nativeOnBackPressed();
	private static native void nativeSetClipboard(String content);
}
