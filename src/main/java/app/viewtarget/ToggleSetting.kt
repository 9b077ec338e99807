package app.viewtarget

/**
 * A menu entry that has two forms, one while its setting [isOn] and one while it is off (e.g. add to
 * favourites / remove from favourites); [value] is the form to show now.
 */
class ToggleSetting(val isOn: Boolean, private val onValue: Any, private val offValue: Any) {
    val value: Any
        get() = if (isOn) onValue else offValue
}
