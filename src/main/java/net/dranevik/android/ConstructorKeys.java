/*
 * Collects string constants that name the settings of on-screen and physical input controls:
 * device kinds, their placement, size, opacity and dead zone, and the individual gamepad buttons,
 * sticks and triggers.
 */
package net.dranevik.android;

class ConstructorKeys {
    public static final String MOUSE = "mouse";
    public static final String SENSITIVITY = "sensitivity";
    public static final String KEYBOARD = "keyboard";
    public static final String WHEEL = "wheel";
    public static final String GAMEPAD = "gamepad";
    public static final String OPACITY = "opacity";
    public static final String X = "x";
    public static final String Y = "y";
    public static final String WIDTH = "width";
    public static final String HEIGHT = "height";
    public static final String DPAD = "dpad";
    public static final String VERSION = "version";
    public static final String RADIUS = "radius";
    public static final String DEADZONE = "deadzone";
    public static final String DEVICES = "devices";
    public static final String STICKS = "sticks";
    public static final String BUTTONS = "buttons";
    public static final String NAME = "name";
    public static final String UUID = "uuid";
    public static final String GAMEPAD_LSTICK = "left_stick";
    public static final String GAMEPAD_LSTICK_PRESS = "left_stick_press";
    public static final String GAMEPAD_RSTICK = "right_stick";
    public static final String GAMEPAD_RSTICK_PRESS = "right_stick_press";
    public static final String GAMEPAD_A = "a";
    public static final String GAMEPAD_B = "b";
    /**
     * GAMEPAD_X and X share the value "x", as do GAMEPAD_Y and Y, and GAMEPAD_DPAD and DPAD. Code
     * that compares only the strings cannot tell these pairs apart.
     */
    public static final String GAMEPAD_X = "x";
    public static final String GAMEPAD_Y = "y";
    public static final String GAMEPAD_TYPE = "gamepad_type";
    public static final String GAMEPAD_BACK = "back";
    public static final String GAMEPAD_GAMEPAD_CENTER = "center";
    public static final String GAMEPAD_START = "start";
    public static final String GAMEPAD_LB = "left_bumper";
    public static final String GAMEPAD_RB = "right_bumper";
    public static final String GAMEPAD_LT = "left_trigger";
    public static final String GAMEPAD_RT = "right_trigger";
    public static final String GAMEPAD_DPAD = "dpad";

    /**
     * The class holds no state, so instances carry nothing beyond the static constants.
     */
    public ConstructorKeys() {}
}
