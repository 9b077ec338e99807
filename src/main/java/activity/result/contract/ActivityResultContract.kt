/*
 * Turns a typed input into a launch Intent and turns the returned code and Intent back into a
 * typed output.
 */
package activity.result.contract

import android.content.Context
import android.content.Intent

abstract class ActivityResultContract<I, O> {

    abstract fun createIntent(context: Context, input: I): Intent

    open fun getSynchronousResult(context: Context, input: I): ContractResult<O>? {
        return null
    }

    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    class ContractResult<T>(val value: T)
}
