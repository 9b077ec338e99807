package auth.ui.code

import app.auth.code.CodeInputController
import codestate.MethodSelectorItem

/** The code fields of a code check screen, with the method item they show now (null before the first). */
internal class EditTextsController(val delegate: CodeInputController) {
    var currentState: MethodSelectorItem? = null
}
