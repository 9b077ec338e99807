package activity.result.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult

/**
 * A default implementation of the [ActivityResultContract] which takes fully-formed [Intent] as the
 * input and returns [ActivityResult], an object wrapping both result code and the
 * optional [Intent] containing the details.
 */
class StartActivityForResultContract : ActivityResultContract<Intent, ActivityResult>() {

    /**
     * The input intent is returned as is, so every extra and flag the caller set reaches the
     * launch unchanged.
     */
    override fun createIntent(context: Context, input: Intent): Intent = input

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult = ActivityResult(resultCode, intent)
}
