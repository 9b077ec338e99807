package screens

/** The params of a sign-in screen to open. */
class ScreenParams
