/*
 * A browser fragment for one web app. It plugs in its own presenter, link client and JS bridge
 * supplier, each created lazily and at most once per fragment. It also finishes a contact pick: a
 * result under REQ_CODE_CONTACTS triggers a permission request, then contacts-provider queries for
 * the contact's ID, mobile number and names. The outcome goes back to the page as an OPEN_CONTACTS
 * success or a CONTACTS_CLOSED event. The `forResult` flag is read from the arguments in onAttach
 * and decides how finishWithResult leaves the screen. Builder assembles those arguments.
 */
package com.vk.superapp.browser.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import bridges.SuperappBridges
import com.vk.permission.PermissionHelper
import com.vk.superapp.browser.R
import com.vk.superapp.browser.internal.bridges.JsApiEvent
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.JsBridgeSupplier
import com.vk.superapp.browser.internal.bridges.js.JavascriptInterfaceHolder
import com.vk.superapp.browser.internal.bridges.js.JsVkPayBridge
import com.vk.superapp.browser.internal.delegates.presenters.AppPresenter
import com.vk.superapp.browser.internal.delegates.presenters.VkPayPresenter
import com.vk.superapp.browser.internal.delegates.presenters.VkUiPresenter
import com.vk.superapp.browser.internal.utils.VkUiAppIds
import com.vk.superapp.browser.utils.openUrl
import com.vk.superapp.core.utils.ThreadUtils
import com.vk.superapp.core.utils.WebLogger
import org.json.JSONObject
import vkpay.VkPayHost

open class VKPaySuperAppFragment : VkBrowserFragment(), VkPayHost {

    companion object {

        /**
         * Argument key written by Builder.forResult and read back in onAttach.
         */
        private const val KEY_FOR_RESULT = "for_result"
        /**
         * onActivityResult handles only results that carry this request code.
         */
        internal const val REQ_CODE_CONTACTS = 21

    }

    /**
     * Stays false unless the arguments hold true under KEY_FOR_RESULT.
     */
    private var forResult: Boolean = false
    private val browserClientFactory = lazy { BrowserClient(this) }
    /**
     * The cast holds because createPresenter always returns a VkPayPresenter. Being lazy, it is
     * first evaluated on the first getBridges call.
     */
    private val bridgeProviderFactory = lazy { BridgeProvider(presenter as VkPayPresenter) }
    /**
     * Used only from onActivityResult, so the contacts source is created on the first contact
     * result.
     */
    private val contactsDelegateFactory =
        lazy { BrowserProviderHolder(ContactsSource(this)) }

    /**
     * Создание нового VkPayPresenter.
     */
    final override fun createPresenter(dataProvider: AppPresenter): VkUiPresenter = VkPayPresenter(this, dataProvider)

    /**
     * Создание BrowserClient`а для отслеживания открытия ссылок внутри VKPay.
     */
    final override fun createBrowserClient(): VkBrowserFragment.VkBrowserFragmentListener = browserClientFactory.value

    /**
     * Завершение работы с возвращением результата.
     */
    fun finishWithResult(intent: Intent?) {
        // The result is set before the main-thread step, so it is in place for both the finish
        // path and the back path.
        activity?.setResult(Activity.RESULT_OK, intent)
        // Posting to the main thread lets callers on any thread use this method.
        ThreadUtils.runOnMainThread {
            if (forResult) {
                activity?.finish()
            } else {
                // Without the flag, back navigation is triggered instead of finishing the activity
                // directly.
                activity?.onBackPressed()
            }
        }
    }

    /**
     * Запрос разрешения на выбор контакта.
     */
    fun requestContactsPermission(function: () -> Unit) {
        // `function` is passed through to PermissionHelper. The empty lambda after it does
        // nothing.
        PermissionHelper.requestPermissions(
            requireActivity(),
            PermissionHelper.contactsPermissions,
            R.string.vk_app_services_permission_contacts_title,
            R.string.vk_app_services_permission_contacts_summary,
            function,
            {} // ignore
        )
    }

    /**
     * Обработка результата после выбора контакта.
     */
    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Three cases. RESULT_OK with an intent starts the lookup. Any other result for this
        // request code, including OK with null data, sends "Cancelled". Other request codes are
        // left to super.
        if (requestCode == REQ_CODE_CONTACTS && resultCode == Activity.RESULT_OK && data != null) {
            // The lookup runs inside the permission callback, so nothing is read from the provider
            // or sent to the page unless this callback runs.
            PermissionHelper.requestPermissions(
                requireActivity(),
                PermissionHelper.contactsPermissions,
                R.string.vk_app_services_permission_contacts_title,
                R.string.vk_app_services_permission_contacts_summary,
                {
                    val contactsDelegate = contactsDelegateFactory.value
                    val activity = requireActivity()

                    // Asserted non-null, so a result intent without a URI throws here.
                    val contactData: Uri = data.data!!
                    // Resolves the picked URI to the contact _ID and closes the cursor right away.
                    // `id` is null when the query returns null or no row.
                    val cursor = activity.contentResolver.query(contactData, arrayOf(ContactsContract.Contacts._ID), null, null, null)
                    val id = cursor?.run {
                        val result = if (moveToFirst()) getString(getColumnIndexOrThrow(ContactsContract.Contacts._ID)) else null
                        close()
                        return@run result
                    }
                    var phone: String? = null
                    var phoneCursor: Cursor? = null
                    try {
                        // Only TYPE_MOBILE numbers match, and only the first row is used. A query
                        // or read error is logged and leaves `phone` null. The cursor is closed in
                        // every case.
                        phoneCursor = activity.contentResolver.query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER),
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ? AND " + ContactsContract.CommonDataKinds.Phone.TYPE + " = " + ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE,
                            arrayOf(id),
                            null)
                        phoneCursor?.apply {
                            if (moveToFirst()) {
                                phone = getString(getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER))
                            }
                        }
                    } catch (ex: Exception) {
                        WebLogger.logThrowable(ex)
                    } finally {
                        phoneCursor?.close()
                    }

                    // Selects the structured-name rows of the same contact, sorted by given name.
                    // Only the first row's given and family names are read.
                    val whereName = arrayOf(ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, id)
                    val nameCursor = activity.contentResolver.query(
                        ContactsContract.Data.CONTENT_URI,
                        null,
                        ContactsContract.Data.MIMETYPE + " = ? AND " + ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                        whereName,
                        ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME)
                    // If this query returns null, the block is skipped and the page gets neither a
                    // success nor an event.
                    nameCursor?.apply {
                        var firstName: String? = null
                        var lastName: String? = null
                        if (moveToFirst()) {
                            firstName = getString(getColumnIndexOrThrow(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME))
                            lastName = getString(getColumnIndexOrThrow(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME))
                        }
                        close()

                        // The phone alone decides the outcome: names without a mobile number still
                        // produce "Empty data". first_name falls back to "". org.json's put with a
                        // null value removes the key, so a missing family name omits last_name.
                        if (phone != null) {
                            contactsDelegate.provider()?.sendSuccess(
                                JsApiMethodType.OPEN_CONTACTS,
                                null,
                                JSONObject().apply {
                                    put("phone", phone)
                                    put("first_name", firstName ?: "")
                                    put("last_name", lastName)
                                }
                            )
                        } else {
                            contactsDelegate.provider()?.sendEvent(
                                JsApiEvent.CONTACTS_CLOSED,
                                JSONObject().apply {
                                    put("error_description", "Empty data")
                                }
                            )
                        }
                    }
                },
                null
            )
        } else if (requestCode == REQ_CODE_CONTACTS) {
            // Sends the cancel event without requesting any permission.
            contactsDelegateFactory.value.provider()?.sendEvent(
                JsApiEvent.CONTACTS_CLOSED,
                JSONObject().apply {
                    put("error_description", "Cancelled")
                }
            )
        }
    }

    /**
     * Чтение параметра [KEY_FOR_RESULT] из аргументов.
     */
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        // A missing bundle or missing key both yield false.
        forResult = arguments?.getBoolean(KEY_FOR_RESULT) ?: false
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Только портретная ориентация
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    final override fun getBridges(): JsBridgeSupplier = bridgeProviderFactory.value

    /**
     * Отправка события обновления информации при возвращении на экран.
     */
    final override fun onResume() {
        super.onResume()
        // Sent with an empty payload on every resume while usingVkUi holds, including the first
        // one.
        if (usingVkUi) {
            browserDelegate.browser.sendEvent(JsApiEvent.UPDATE_INFO, JSONObject())
        }
    }

    /**
     * Класс для создания VKPaySuperAppFragment.
     */
    class Builder(url: String?) {

        private val arguments = Bundle()

        init {
            // Both branches store the same resolved URL. Only the application id differs:
            // APP_ID_VK_PAY's id unless it is 0, otherwise APP_ID_VK_PAY_OLD's id.
            val appId = VkUiAppIds.APP_ID_VK_PAY.id

            val newUrl = resolveUrl(url)
            arguments.apply {
                if (appId != 0L) {
                    putString("key_url", newUrl)
                    putLong("key_application_id", appId)
                } else {
                    putString("key_url", newUrl)
                    putLong(
                        "key_application_id",
                        VkUiAppIds.APP_ID_VK_PAY_OLD.id
                    )
                }
            }
        }

        private fun resolveUrl(url: String?): String {
            // A null or empty input gives the bare default host. An input starting with "vkpay"
            // has every occurrence replaced, not only the leading one; for example,
            // "vkpay/transfer" becomes "web-view.vkpay.io/transfer". It is then round-tripped
            // through Uri.parse and buildUpon. Any other URL passes through unchanged.
            return if (url.isNullOrEmpty()) {
                "web-view.vkpay.io"
            } else if (url.startsWith("vkpay")) {
                val newUrl = url.replace("vkpay", "web-view.vkpay.io")
                val uri = Uri.parse(newUrl)
                uri.buildUpon().toString()
            } else {
                url
            }
        }

        /**
         * Создание экземпляра VKPaySuperAppFragment.
         */
        fun build(): VKPaySuperAppFragment = VKPaySuperAppFragment().apply {
            arguments = this@Builder.arguments
        }

        /**
         * Получение аргументов из Builder`а для дальнейшего использования.
         */
        fun buildArgs() = arguments

        /**
         * Добавление в аргументы возможности получить результат.
         */
        fun forResult() = apply {
            // Returns the builder itself, so the call can be chained before build or buildArgs.
            arguments.putBoolean(KEY_FOR_RESULT, true)
        }
    }

    /**
     * BrowserClient для отслеживания открытия ссылок внутри VKPay.
     */
    class BrowserClient(fragment: VkBrowserFragment) : VkBrowserFragment.VkBrowserFragmentListener(fragment) {

        override fun handleUrl(url: String): Boolean {
            // URLs whose host is this app's domain return false, which leaves them to the
            // listener's default handling. All others go to openUrl and are reported as handled.
            // An unparsable or missing host counts as foreign.
            if (isVkPayHost(Uri.parse(url).host)) return false

            openUrl(fragment.requireContext(), SuperappBridges.linksBridge, url)
            return true
        }

        private fun isVkPayHost(host: String?): Boolean {
            if (host == null) return false
            // The leading dot in the suffix check matters. For example, "vkpay.io" and
            // "pay.vkpay.io" match, while "xvkpay.io" does not.
            return host.equals("vkpay.io", ignoreCase = true) || host.endsWith(".vkpay.io", ignoreCase = true)
        }

    }

    /**
     * Класс, предоставляющий JS интерфейсы для VKPay.
     */
    class BridgeProvider(val presenter: VkPayPresenter) : JsBridgeSupplier {

        /**
         * Builds a new holder and bridge on every get() call, all sharing the same presenter.
         */
        override fun get() = JavascriptInterfaceHolder(bridge = JsVkPayBridge(presenter))

    }

}
