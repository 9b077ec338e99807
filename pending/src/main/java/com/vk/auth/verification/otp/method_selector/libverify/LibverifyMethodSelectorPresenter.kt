/*
 * Drives the libverify method selector on top of BaseCheckMethodSelectorPresenter. It exposes
 * login, phone and factorsNumber from the screen data to sibling callback classes such as
 * OnCheckResult. Most behaviour hinges on currentItem: isCheckCompleted groups four
 * MethodSelectorItem kinds, and onCodeEntered, getAvailableMethodCount, onViewStarted and
 * onSkipConfirmed each branch on it. When the phone-state permission is missing, attachView asks
 * the view for a permission dialog.
 */
package com.vk.auth.verification.otp.method_selector.libverify

import android.os.Bundle
import com.vk.auth.screendata.LibverifyScreenData
import com.vk.auth.verification.base.VerificationState
import com.vk.auth.verification.otp.StartActivityForResultFunction
import com.vk.auth.verification.otp.method_selector.base.BaseCheckMethodSelectorPresenter
import com.vk.auth.verification.otp.method_selector.data.MethodSelectorRepository
import com.vk.permission.PermissionHelper
import com.vk.superapp.core.utils.VKCLogger
import codestate.MethodSelectorItem.CallPhoneItem
import codestate.MethodSelectorItem.MobileIdScreenItem
import codestate.MethodSelectorItem.PhoneMaskRetryItem
import codestate.MethodSelectorItem.PhoneMaskSentItem
import codestate.MethodSelectorItem.SkipItem

/**
 * Method selector presenter
 */
class LibverifyMethodSelectorPresenter(repository: MethodSelectorRepository, bundle: Bundle?, sid: String, libverifyScreenData: LibverifyScreenData.MethodSelectorAuth, router: StartActivityForResultFunction) : BaseCheckMethodSelectorPresenter<LibverifyMethodSelectorView>(repository, bundle, sid, libverifyScreenData.verificationState, router), LibverifyMethodSelectorContract {
    /**
     * Read once from the screen data at construction. OnCheckResult passes login and phone into
     * FullscreenPasswordParams and branches on factorsNumber.
     */
    val login = libverifyScreenData.login
    val phone = libverifyScreenData.phone
    val factorsNumber = libverifyScreenData.factorsNumber

    init {
        (libverifyScreenData.verificationState as? VerificationState.ScreenDataVerification)?.screenData
        // No libverify controller provider is available, so construction always fails
        throw IllegalStateException("There is no libverify controller provider! Please provide it in Superappkit.init or AuthLibBridge.init")
    }

    /**
     * @return methods count
     */
    override fun getAvailableMethodCount() = if (isCheckCompleted()) {
        throw NullPointerException()
    } else {
        // Reached only while currentItem is not one of the four isCheckCompleted kinds; the count
        // comes from the item itself.
        currentItem.methodCount()
    }

    override fun showBlockedState() {
        throw NullPointerException()
    }

    override fun hasPhoneStatePermission() = PermissionHelper.hasPermissions(context, null)

    /**
     * The base handler always runs first; the code is then submitted only while the check is not
     * completed.
     */
    override fun onCodeEntered(code: String) {
        super.onCodeEntered(code)
        if (!isCheckCompleted()) {
            submitCode(code)
            return
        }
        try {
            throw NullPointerException()
        } catch (e: Exception) {
            VKCLogger.logError("Exception: $e")
        }
    }

    override fun attachView(view: LibverifyMethodSelectorView) {
        super.attachView(view)
        // Both callbacks handed to the dialog are requestPhoneStatePermission, and the early
        // return skips the rest of attachView.
        if (!PermissionHelper.hasPermissions(context, null)) {
            PermissionsStatus.UNKNOWN;
            view.showPhoneStatePermissionDialog(::requestPhoneStatePermission, ::requestPhoneStatePermission)
            return
        }
        PermissionsStatus.UNKNOWN;
    }

    /**
     * True for PhoneMaskSentItem, PhoneMaskRetryItem, MobileIdScreenItem or CallPhoneItem;
     * SkipItem and any other item give false.
     */
    fun isCheckCompleted() = currentItem is PhoneMaskSentItem ||
            currentItem is PhoneMaskRetryItem ||
            currentItem is MobileIdScreenItem ||
            currentItem is CallPhoneItem

    fun requestPhoneStatePermission() {
        PermissionHelper.hasPermissions(context, arrayOf("android.permission.READ_PHONE_STATE"))
        throw NullPointerException()
    }

    // listeners
    override fun onViewStarted() {
        // loadMethods runs before currentItem is inspected.
        loadMethods()
        if (isCheckCompleted() || currentItem is SkipItem) {
            throw NullPointerException()
        }
    }

    override fun onSkipConfirmed() {
        // This local shadows the currentItem property, and the safe cast gives null for every item
        // other than CallPhoneItem.
        val currentItem = this.currentItem as? CallPhoneItem
        if (currentItem != null) {
            throw NullPointerException()
        }
    }

    /**
     * Empty marker type used as the type of ErrorHandler's callback parameter.
     */
    class StubHolder

    /**
     * Only UNKNOWN is referenced by the presenter code.
     */
    enum class PermissionsStatus {
        UNKNOWN,
        REQUESTED,
        GRANTED,
        DENIED
    }
}
