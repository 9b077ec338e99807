/*
 * Tests the multiple-permission contract. getSynchronousResult answers at once for an empty
 * request or when every permission is already granted, and returns null when the request must be
 * launched. parseResult pairs the names in the request intent with the grant results returned.
 */
package activity.result.contract

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RequestMultiplePermissionsContractTest {

    private val contract = RequestMultiplePermissionsContract()
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun grantedPermissionsAnswerWithoutLaunching() {
        val input = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        assertEquals(emptyMap<String, Boolean>(), contract.getSynchronousResult(app, arrayOf())!!.value)
        // Neither permission is granted yet, so a launch is needed and null comes back.
        assertNull(contract.getSynchronousResult(app, input))
        shadowOf(app).grantPermissions(*input)
        assertEquals(mapOf(input[0] to true, input[1] to true), contract.getSynchronousResult(app, input)!!.value)
    }

    @Test
    fun resultPairsEachPermissionWithItsGrant() {
        val request = contract.createIntent(app, arrayOf("a", "b", "c"))
        val result = Intent(request).putExtra(
            "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS",
            intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED)
        )
        // There are three names but only two results, so only the pairs that line up are kept and
        // c is dropped. A cancelled result gives an empty map even though the extras are present.
        assertEquals(mapOf("a" to true, "b" to false), contract.parseResult(Activity.RESULT_OK, result))
        assertEquals(emptyMap<String, Boolean>(), contract.parseResult(Activity.RESULT_CANCELED, result))
    }
}
