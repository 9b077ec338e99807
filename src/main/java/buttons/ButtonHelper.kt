package buttons

/** The helper of the buttons of a code check screen's action row. */
class ButtonHelper
