package buttons

import codestate.MethodSelectorItem

/** The helper of the buttons of a code check screen's action row. */
class ButtonHelper {

    companion object {
        /**
         * A code of known length goes into the digit cells (and is checked once they are full);
         * other codes into the plain field with the continue button.
         */
        @JvmStatic
        fun shouldUseCheckField(codeState: MethodSelectorItem): Boolean = codeState.kind > 0
    }
}
