/*
 * Requests a set of runtime permissions. createIntent packs the names into one Intent extra.
 * getSynchronousResult answers without a launch when the list is empty or every name is already
 * granted. parseResult pairs the returned names with their grant codes in a map from name to
 * granted.
 */
package activity.result.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

class RequestMultiplePermissionsContract : ActivityResultContract<Array<String>, Map<String, Boolean>>() {

    override fun createIntent(context: Context, input: Array<String>): Intent =
        Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
            .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)

    override fun getSynchronousResult(
        context: Context,
        input: Array<String>
    ): ContractResult<Map<String, Boolean>>? {
        if (input.isEmpty()) {
            return ContractResult(emptyMap())
        }
        input.forEach {
            if (ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED) {
                // One permission that is not granted is enough to return null, so the request has
                // to go through the Intent.
                return null
            }
        }
        // A linked map keeps the request order, and every value is true because the loop above
        // checked each grant.
        val map = linkedMapOf<String, Boolean>()
        input.forEach { permission -> map[permission] = true }
        return ContractResult(map)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Map<String, Boolean> {
        // A non-OK result code, or a missing Intent or extra, gives an empty map rather than a map
        // of denials.
        if (resultCode != Activity.RESULT_OK) return emptyMap()
        if (intent == null) return emptyMap()

        val permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
        val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
        if (grantResults == null || permissions == null) return emptyMap()

        val grantResultsSize = grantResults.size
        val resultList = ArrayList<Boolean>(grantResultsSize)
        for (i in 0 until grantResultsSize) {
            resultList.add(grantResults[i] == PackageManager.PERMISSION_GRANTED)
        }
        // zip stops at the shorter array, so unmatched names or codes are dropped, and a repeated
        // name keeps its last result; for example, names [A, B, C] with codes [GRANTED, DENIED]
        // give {A=true, B=false}.
        return permissions.zip(resultList).toMap()
    }
}
