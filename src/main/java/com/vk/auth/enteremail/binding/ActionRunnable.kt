/*
 * Runs one deferred action picked by kind, casting target to the type that kind expects, so a
 * mismatched target throws ClassCastException when run. The fragment posts kind 0 to refocus the
 * code cell.
 */
package com.vk.auth.enteremail.binding

import com.vk.auth.utils.AuthUtils
import com.vk.jalsavel.client.JalsaVelInfoProviderImpl
import kotlin.jvm.functions.Function0

// 0 - focusAndShowKeyboard on the selected code cell
// 1 - invokes the given function
// other - refreshNow
class ActionRunnable(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as BindEnteredEmailFragment).codeInput?.selectedCellView?.let(AuthUtils::focusAndShowKeyboard)
            1 -> {
                val action = target as Function0<*>
                action.invoke()
            }
            else -> (target as JalsaVelInfoProviderImpl).refreshNow()
        }
    }
}
