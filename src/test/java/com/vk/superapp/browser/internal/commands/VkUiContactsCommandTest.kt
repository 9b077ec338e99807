/*
 * Opens the wallet screen in a VkBrowserActivity and checks that VKWebAppOpenContacts starts a
 * pick intent. Once a contact URI comes back, that contact's phone and names must be sent to the
 * page. A ContentProvider registered under the contacts authority serves the lookups, and
 * READ_CONTACTS is granted first. The answer is read from the last JavaScript the web view
 * evaluated, by cutting the event JSON out of the dispatch call around it.
 */
package com.vk.superapp.browser.internal.commands

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import com.vk.superapp.browser.R
import com.vk.superapp.browser.internal.bridges.js.JsVkPayBridge
import com.vk.superapp.browser.ui.VKPaySuperAppFragment
import com.vk.superapp.browser.ui.VkBrowserActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VkUiContactsCommandTest {

    /** The device's contacts: one contact, 5, with a mobile number and a name. */
    class Contacts : ContentProvider() {
        /**
         * Returning true reports the provider as loaded, so the resolver will route queries to it.
         */
        override fun onCreate() = true
        /**
         * Routing goes by path alone, and projection, selection and sort are ignored.
         * "/data/phones" gives one number, "/data" gives one given and family name, and any other
         * path gives one _ID row taken from its last segment; for example, …/contacts/5 gives _ID
         * "5".
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            when (uri.path) {
                "/data/phones" -> MatrixCursor(arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER)).apply { addRow(arrayOf("+79001234567")) }
                "/data" -> MatrixCursor(arrayOf(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME))
                    .apply { addRow(arrayOf("Anna", "Petrova")) }
                else -> MatrixCursor(arrayOf(ContactsContract.Contacts._ID)).apply { addRow(arrayOf(uri.lastPathSegment)) }
            }
        /**
         * The write side does nothing: no type, no inserted URI, and 0 rows deleted or updated.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun thePickedContactsPhoneAndNameGoToTheWalletPage() {
        Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        // Arguments for the "vkpay/transfer" screen, wrapped in an intent that makes the activity
        // host VKPaySuperAppFragment.
        val args = VKPaySuperAppFragment.Builder("vkpay/transfer").buildArgs()
        val intent = VkBrowserActivity.createIntent(RuntimeEnvironment.getApplication(), VKPaySuperAppFragment::class.java, args)
        val activity = Robolectric.buildActivity(VkBrowserActivity::class.java, intent).setup().get()
        // setup() runs the activity through resume, so the fragment is already in the browser
        // container here.
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.vk_browser_container) as VKPaySuperAppFragment
        val webView = fragment.requireBrowserView().webView!!
        // The bridge is the object the web view exposes to JavaScript as "AndroidBridge", and
        // notifyReady is called on it before the first method.
        val bridge = shadowOf(webView).getJavascriptInterface("AndroidBridge") as JsVkPayBridge
        bridge.notifyReady()

        bridge.VKWebAppOpenContacts("{}")
        // Idling the main looper lets the command start the picker activity before it is read.
        ShadowLooper.idleMainLooper()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, picker.intent.action)
        // The picker answers RESULT_OK with contact 5, whose URI falls to the provider's _ID
        // branch.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://com.android.contacts/contacts/5")))
        ShadowLooper.idleMainLooper()

        val script = shadowOf(webView).lastEvaluatedJavascript
        // The evaluated script wraps the event as {"detail": <event>})); so the JSON is the text
        // after that key up to the last "}));".
        val event = JSONObject(script.substringAfter("{\"detail\": ").substringBeforeLast("}));"))
        assertEquals("VKWebAppOpenContactsResult", event.getString("type"))
        val contact = event.getJSONObject("data")
        assertEquals(listOf("+79001234567", "Anna", "Petrova"), listOf("phone", "first_name", "last_name").map(contact::getString))
    }
}
