/*
 * Tracks externally connected keyboards, game controllers and mice and reports each arrival and
 * removal to native code. Registering the listener also replays every currently connected device
 * through onInputDeviceAdded. Unregistering replays them through onInputDeviceRemoved, so devices
 * already present are announced and withdrawn too. Three maps keyed by device id record what has
 * been reported. They keep a device from being announced twice and let removal report only the
 * kinds the device was added as. Helpers also describe a device's sources as text, look for a key
 * layout file and inspect its keyboard character map.
 */
package net.dranevik.android;

import android.content.Context;
import android.hardware.input.InputManager;
import android.view.InputDevice;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.StringJoiner;

class PlaykeyInput implements InputManager.InputDeviceListener {
    private final InputManager input_manager_;
    /**
     * This is compared with the character that the A key produces with no modifiers. In the
     * standard Russian layout, 'ф' sits on that key.
     */
    private static final int kUnicodeCyrillicF = 'ф';
    private static final String tag_ = "Playkey";
    /**
     * Each map holds the devices already reported to native code in that category, with the device
     * name kept for log lines. One id can sit in several maps.
     */
    private Map<Integer, String> gamepads_ = new HashMap<>();
    private Map<Integer, String> mouses_ = new HashMap<>();
    private Map<Integer, String> keyboards_ = new HashMap<>();
    /**
     * The map is static but filled by the constructor, so getInputDeviceString needs an instance
     * to have been created first. Each new instance rebuilds it.
     */
    private static Map<Integer, String> kSourcesDescription;

    public PlaykeyInput(Context application) {
        kSourcesDescription = new HashMap<>();
        kSourcesDescription.put(InputDevice.SOURCE_BLUETOOTH_STYLUS,
                "bluetooth stylus");
        kSourcesDescription.put(InputDevice.SOURCE_DPAD, "dpad");
        kSourcesDescription.put(InputDevice.SOURCE_GAMEPAD, "gamepad");
        kSourcesDescription.put(InputDevice.SOURCE_HDMI, "hdmi");
        kSourcesDescription.put(InputDevice.SOURCE_JOYSTICK, "joystick");
        kSourcesDescription.put(InputDevice.SOURCE_KEYBOARD, "keyboard");
        kSourcesDescription.put(InputDevice.SOURCE_MOUSE, "mouse");
        kSourcesDescription.put(InputDevice.SOURCE_STYLUS, "stylus");
        kSourcesDescription.put(InputDevice.SOURCE_TOUCHPAD, "touchpad");
        kSourcesDescription.put(InputDevice.SOURCE_TOUCHSCREEN, "touchscreen");
        kSourcesDescription.put(InputDevice.SOURCE_TOUCH_NAVIGATION, "touch navigation");
        kSourcesDescription.put(InputDevice.SOURCE_TRACKBALL, "trackball");
        // These two source constants exist only from API 26, so they are described only there.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            kSourcesDescription.put(InputDevice.SOURCE_MOUSE_RELATIVE, "relative mouse");
            kSourcesDescription.put(InputDevice.SOURCE_ROTARY_ENCODER, "rotary encoder");
        }

        // If the manager is null, register and unregister skip the system listener but still
        // replay the current devices.
        input_manager_ = (InputManager) application.getSystemService(Context.INPUT_SERVICE);
    }

    private static void appendSourceDescriptionIfApplicable(StringJoiner joiner, int sources,
                                                            int source, String description) {
        // Every bit of source must be set. For example, keyboard sources 0x101 masked with
        // SOURCE_GAMEPAD 0x401 give 0x001, so there is no match even though both share the button
        // class bit.
        if ((sources & source) == source)
            joiner.add(description);
    }

    public static String getInputDeviceString(InputDevice idev) {
        String result = " ";
        result += "Device ";
        result += idev.getId();
        result += ": ";
        result += idev.getName();
        result += " Sources: 0x";
        int sources = idev.getSources();
        result += Integer.toHexString(sources);
        result += " (";
        StringJoiner joiner = new StringJoiner(", ");
        // HashMap iteration order decides the order of the names in the list.
        for (HashMap.Entry<Integer, String> entry : kSourcesDescription.entrySet()) {
            appendSourceDescriptionIfApplicable(joiner, sources, entry.getKey(), entry.getValue());
        }
        result += joiner.toString();
        result += ")";

        return result;
    }

    private boolean isController(InputDevice idev) {
        if (!isPhysicalDevice(idev))
            return false;

        int num_axes = 0;
        int num_hats = 0;
        for (InputDevice.MotionRange range : idev.getMotionRanges()) {
            // Only joystick-class ranges count. The two hat axes are counted apart from the other
            // axes.
            if ((range.getSource() & InputDevice.SOURCE_CLASS_JOYSTICK) != 0) {
                if (range.getAxis() == MotionEvent.AXIS_HAT_X
                        || range.getAxis() == MotionEvent.AXIS_HAT_Y) {
                    ++num_hats;
                } else {
                    ++num_axes;
                }
            }
        }

        // A controller needs at least two axes or one hat. For example, a device with one axis and
        // no hat is rejected before its sources are checked.
        if (num_axes < 2 && num_hats < 1)
            return false;

        int sources = idev.getSources();
        return (sources & InputDevice.SOURCE_CLASS_JOYSTICK) != 0
                || isFromSource(sources, InputDevice.SOURCE_DPAD)
                || isFromSource(sources, InputDevice.SOURCE_GAMEPAD);
    }

    private boolean isExternalDevice(InputDevice idev) {
        if (idev == null)
            return false;
        try {
            // isExternal is looked up by reflection. If the call fails, the device's toString text
            // is searched for an external location marker instead.
            return (boolean) InputDevice.class.getMethod("isExternal").invoke(idev);
        } catch (Exception e) {
            Logger.exc(e);
            return idev.toString().contains("Location: external");
        }
    }

    private static boolean isFromSource(int sources, int token) {
        return (sources & token) == token;
    }

    private boolean isKeyboard(InputDevice idev) {
        if (!isPhysicalDevice(idev))
            return false;

        int sources = idev.getSources();
        if (!isFromSource(sources, InputDevice.SOURCE_KEYBOARD))
            return false;

        // Only alphabetic keyboards count, so devices that report keys but are not full keyboards
        // are excluded.
        return idev.getKeyboardType() == InputDevice.KEYBOARD_TYPE_ALPHABETIC;
    }

    private boolean isMouse(InputDevice idev) {
        if (!isPhysicalDevice(idev))
            return false;

        int sources = idev.getSources();
        // && binds tighter than ||, so the relative-mouse source is checked only on API 26 and
        // later.
        return isFromSource(sources, InputDevice.SOURCE_MOUSE)
                || isFromSource(sources, InputDevice.SOURCE_TRACKBALL)
                || android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O
                && isFromSource(sources, InputDevice.SOURCE_MOUSE_RELATIVE);
    }

    /**
     * Every category check starts here: a device counts only if it exists, is not virtual and is
     * external.
     */
    private boolean isPhysicalDevice(InputDevice idev) {
        return idev != null
                && !idev.isVirtual()
                && isExternalDevice(idev);
    }

    public InputDeviceInfo getInputDeviceInfo(int id) {
        // An unknown id yields null. Otherwise four key layout directories are probed in order,
        // and the method returns at the first existing .kl file under either of the two names
        // InputDeviceInfo builds.
        InputDevice idev = InputDevice.getDevice(id);
        if (idev == null) {
            return null;
        }
        String path[] = {"/odm/usr/keylayout/", "/vendor/usr/keylayout/",
                "/system/usr/keylayout/", "/data/system/devices/keylayout/"};

        InputDeviceInfo inputDevice = new InputDeviceInfo();
        // Each id is formatted as four lowercase hex digits; for example, vendor 1118 becomes
        // "045e".
        String vendor = String.format("%04x", idev.getVendorId());
        String product = String.format("%04x", idev.getProductId());
        String name = idev.getName();

        inputDevice.setVendor(vendor);
        inputDevice.setProduct(product);
        inputDevice.setName(name);

        for (String currPath : path) {
            File dir = new File(currPath);
            if (dir.exists() && dir.isDirectory()) {
                String[] fileNames = {currPath +
                        inputDevice.getFirstNameForKeyLayout() + ".kl",
                        currPath +
                                inputDevice.getSecondNameForKeyLayout() + ".kl"
                };

                for (String fileName : fileNames) {
                    File file = new File(fileName);
                    if (file.exists() && file.isFile()) {
                        inputDevice.setHasLayoutFlag(true);
                        return inputDevice;
                    }
                }
            }
        }
        // This line is reached only when no layout file was found in any of the directories.
        Logger.i("Check key layout file for device: "
                + "Vendor - " + vendor
                + ", Product - " + product
                + ", Name - " + name
                + ". Find - " + inputDevice.getHasKeyLayoutFlag());
        return inputDevice;
    }

    public boolean isRussianLocale(int deviceID) {
        InputDevice device = InputDevice.getDevice(deviceID);
        if (device == null) {
            return false;
        }

        KeyCharacterMap kcm = device.getKeyCharacterMap();
        // get returns the Unicode character for the key under the given meta state, here with no
        // modifiers.
        int keyFCode = kcm.get(KeyEvent.KEYCODE_A, 0);

        return keyFCode == kUnicodeCyrillicF;
    }

    @Override
    public void onInputDeviceAdded(int deviceID) {
        InputDevice idev = InputDevice.getDevice(deviceID);
        if (idev == null)
            return;
        if (isPhysicalDevice(idev))
            Logger.d("onInputDeviceAdded: physical device summary:\n" + idev.toString());
        else
            Logger.d("onInputDeviceAdded: non physical device summary:" +
                    getInputDeviceString(idev));
        String name = idev.getName();
        // The map check means repeated add calls for the same id report it to native code only
        // once per category.
        if (isKeyboard(idev) && !keyboards_.containsKey(deviceID)) {
            keyboards_.put(deviceID, name);
            Logger.i("onInputDeviceAdded (keyboard): " + deviceID + " " + name);

            nativeOnKeyboardChanged(deviceID, true);
        }

        if (isController(idev) && !gamepads_.containsKey(deviceID)) {
            gamepads_.put(deviceID, name);
            Logger.i("onInputDeviceAdded (gamepad): " + deviceID + " " + name);

            // Vendor and product ids go to native code only for controllers; removal sends zeros
            // for both.
            nativeOnGamepadChanged(deviceID, idev.getVendorId(), idev.getProductId(), true);
        }

        if (isMouse(idev) && !mouses_.containsKey(deviceID)) {
            mouses_.put(deviceID, name);
            Logger.i("onInputDeviceAdded (mouse): " + deviceID + " " + name);

            nativeOnMouseChanged(deviceID, true);
        }
    }

    @Override
    public void onInputDeviceChanged(int deviceID) {
        // Changes are only logged. Native code is not told, and the stored names are not
        // refreshed.
        if (keyboards_.containsKey(deviceID))
            Logger.i("onInputDeviceChanged (keyboard): " + deviceID + " " + keyboards_.get(deviceID));

        if (gamepads_.containsKey(deviceID))
            Logger.i("onInputDeviceChanged (gamepad): " + deviceID + " " + gamepads_.get(deviceID));

        if (mouses_.containsKey(deviceID))
            Logger.i("onInputDeviceChanged (mouse): " + deviceID + " " + mouses_.get(deviceID));
    }

    @Override
    public void onInputDeviceRemoved(int deviceID) {
        // Each category is checked separately, so a device recorded as both keyboard and mouse
        // gets two native calls. remove returns the stored name for the log line.
        if (keyboards_.containsKey(deviceID)) {
            Logger.i("onInputDeviceRemoved (keyboard): "
                    + deviceID + " " + keyboards_.remove(deviceID));
            nativeOnKeyboardChanged(deviceID, false);
        }

        if (gamepads_.containsKey(deviceID)) {
            Logger.i("onInputDeviceRemoved (gamepad): "
                    + deviceID + " " + gamepads_.remove(deviceID));
            nativeOnGamepadChanged(deviceID, 0, 0, false);
        }

        if (mouses_.containsKey(deviceID)) {
            Logger.i("onInputDeviceRemoved (mouse): "
                    + deviceID + " " + mouses_.remove(deviceID));
            nativeOnMouseChanged(deviceID, false);
        }
    }

    public void registerInputDeviceListener() {
        if (input_manager_ != null)
            input_manager_.registerInputDeviceListener(this, null);

        // report devices that are already connected
        for (int id: InputDevice.getDeviceIds())
            onInputDeviceAdded(id);
    }

    public void unregisterInputDeviceListener() {
        if (input_manager_ != null)
            input_manager_.unregisterInputDeviceListener(this);

        // drop devices connected at this moment
        for (int id: InputDevice.getDeviceIds())
            onInputDeviceRemoved(id);
    }

    /**
     * These are implemented in native code, so the library must be loaded before any device is
     * added or removed.
     */
    private static native void nativeOnGamepadChanged(int id, int vendor, int product, boolean connected);

    private static native void nativeOnKeyboardChanged(int id, boolean connected);

    private static native void nativeOnMouseChanged(int id, boolean connected);
}
