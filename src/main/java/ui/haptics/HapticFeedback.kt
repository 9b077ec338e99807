package ui.haptics

/**
 * Something that gives the user a haptic tick; ViewHapticFeedback does it through its view.
 */
interface HapticFeedback {
    fun performHaptic()
}
