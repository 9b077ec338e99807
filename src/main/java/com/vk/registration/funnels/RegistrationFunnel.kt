/*
 * Turns registration and sign-in events into calls on RegistrationFunnelsTracker by three routes.
 * Most event, click and closed-screen methods call the tracker at once on the caller's thread.
 * trackScreen wraps its arguments in a ScreenTask handed to ThreadUtils.runOnMainThread, and
 * runWhenTrackerReady posts a block that runs its action only if the tracker's screenState has a
 * current flow, otherwise dropping it. Many one-liners pass a small action object from this
 * package to that gate. Field items are RegistrationFieldItem values whose data sits only in
 * factValue, and state is shared through the tracker's fieldsStore and screenState and
 * FunnelSession.screens.
 */
package com.vk.registration.funnels

import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen
import com.vk.stat.sak.scheme.SchemeStatSak.RegistrationFieldItem
import com.vk.stat.sak.scheme.SchemeStatSak.TypeRegistrationItem
import com.vk.superapp.core.utils.ThreadUtils

object RegistrationFunnel {

    /**
     * Gated by runWhenTrackerReady, so nothing is recorded without a current flow; the
     * CaptchaFlagAction holding the flag is paired with the CAPTCHA tracking element, turned into
     * items by RegistrationItemsHelper.toItems, and CAPTCHA is reported as opened with no parent
     * screen.
     */
    fun trackCaptchaWithFlag(flag: Boolean) {
        runWhenTrackerReady {
            val action = CaptchaFlagAction(flag = flag)
            RegistrationFunnelsTracker.trackScreenOpen(
                screen = EventScreen.CAPTCHA,
                eventScreen = null,
                items = RegistrationItemsHelper.toItems(
                    listOf(
                        Pair(TrackingElement.Registration.CAPTCHA, action)
                    )
                )
            )
        }
    }

    /**
     * This and the next four methods pass a singleton action to runWhenTrackerReady that calls
     * trackScreenOpen for its screen, so the call is silently dropped when currentFlow() is null
     * as the main-thread block runs.
     */
    fun trackConsentScreenOpen() = runWhenTrackerReady(action = ConsentScreenTrackAction)

    fun trackPartialExpandEnterPasswordOpen() = runWhenTrackerReady(action = PartialExpandEnterPasswordTrackAction)

    fun trackPartialSilentExpandPasswordOpen() = runWhenTrackerReady(action = PartialSilentExpandPasswordTrackAction)

    fun trackRegistrationEmailPasswordOpen() = runWhenTrackerReady(action = RegistrationEmailPasswordTrackAction)

    fun trackLkPasswordOpen() = runWhenTrackerReady(action = LkPasswordTrackAction)

    /**
     * Reports VERIFICATION_BUSY_NUMBER as opened with NOWHERE_DIALOG as its event screen, gated
     * like the open-trackers above.
     */
    fun trackVerificationBusyNumberDialog() = runWhenTrackerReady(action = VerificationBusyNumberDialogAction)

    /**
     * Трекается, когда не удалось загрузить экран.
     */
    fun trackScreenLoadingFailed(funnel: RegistrationFunnel) {
        val type = TypeRegistrationItem.EventType.SCREEN_LOADING_FAILED

        // Both calls run at once on the caller's thread with no flow check; updateScreen with a
        // null screen and appendToList false comes before trackFailEvent, which gets no items and
        // no default screen.
        RegistrationFunnelsTracker.updateScreen(screen = null, appendToList = false)
        RegistrationFunnelsTracker.trackFailEvent(
            items = null,
            type = type,
            defaultScreen = null,
        )
    }

    /**
     * Wraps the id in one SELECT_COUNTRY_NAME field and records SELECT_COUNTRY_DONE synchronously;
     * an id of "42" gives a single field with factValue "42".
     */
    fun trackCountrySelected(countryId: String) {
        val items = ArrayList<RegistrationFieldItem>()
        items.add(
            createField(
                name = RegistrationFieldItem.Name.SELECT_COUNTRY_NAME,
                value = countryId
            )
        )
        RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.SELECT_COUNTRY_DONE, items)
    }

    fun trackEvent(type: TypeRegistrationItem.EventType) = RegistrationFunnelsTracker.trackEvent(type)

    /** "Try again" was tapped on an error alert. */
    fun onRetry() = RegistrationFunnelsTracker.trackClick(EventScreen.ALERT_TRY_AGAIN, null, null)

    /**
     * This and trackVerifyByAnotherWayTap record their event type at once, with no items and no
     * flow check.
     */
    fun trackSmartLockCanceled() {
        RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.SMART_LOCK_USE_CANCELED)
    }

    fun trackVerifyByAnotherWayTap() {
        RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.VERIFY_BY_ANOTHER_WAY_TAP)
    }

    /**
     * Both fields go to fieldsStore.addToBaseItems before the event, so they are already in the
     * store when WEB_REGISTRATION is recorded; the event call itself carries no items.
     */
    fun trackWebRegistration(registrationUnauthorizedId: String) {
        val items = ArrayList<RegistrationFieldItem>()
        items.add(createField(name = RegistrationFieldItem.Name.FROM, value = "continue_reg_from_web"))
        items.add(createField(name = RegistrationFieldItem.Name.UNIQUE_SESSION_ID, value = registrationUnauthorizedId))

        RegistrationFunnelsTracker.fieldsStore.addToBaseItems(items)
        RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.WEB_REGISTRATION)
    }

    /** The server named a way (factor) to confirm the sign-in, which goes on to it. */
    fun onAuthFlowStarted() = RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.FACTOR_AVAILABLE)

    /** The user chose to sign in by a code to the phone instead of the password. */
    fun onPasswordlessSelected() = RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.SELECT_AUTH_BY_PHONE)

    /**
     * Records REGISTRATION_START, the same event type that trackRegistrationStart sends.
     */
    fun onSignUpButtonClick() = RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.REGISTRATION_START)

    /**
     * Sent as an event type, not through trackScreenOpen like the other open-trackers.
     */
    fun trackPasskeyScreenOpen() = RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.PASSKEY_SCREEN_OPEN)

    /** The sign-in screen [screen] opened. */
    fun trackScreenOpen(screen: EventScreen) = RegistrationFunnelsTracker.trackScreenOpen(screen, null, null)

    /** The passkey screen's way out by phone was chosen. */
    fun onPhoneAlternativeClick() = RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.SELECT_AUTH_BY_PHONE)

    /** The "passkeys not supported" alert was confirmed (closed by its button). */
    fun onPhoneRevalidationClosed() = RegistrationFunnelsTracker.trackScreenClosed(EventScreen.VERIFICATION_ASK_NUMBER, null, null)

    fun onProceedToAlertUnlinkPhoneClosed() = RegistrationFunnelsTracker.trackScreenClosed(EventScreen.ALERT_UNLINK_PHONE_NUMBER, null, null)

    /**
     * Reports ALERT_KEYS_NOT_SUPPORTED as closed; trackKeysNotSupportedAlert records the same
     * screen being shown.
     */
    fun onPasskeyUnavailableConfirm() = RegistrationFunnelsTracker.trackScreenClosed(EventScreen.ALERT_KEYS_NOT_SUPPORTED, null, null)

    /**
     * Hands an AlertScreenTask with no header items or items to runOnMainThread without a
     * currentFlow() check, so it is posted whether or not a flow is current.
     */
    fun trackKeysNotSupportedAlert() {
        ThreadUtils.runOnMainThread(
            AlertScreenTask(
                screen = EventScreen.ALERT_KEYS_NOT_SUPPORTED,
                screenHeaderItems = null,
                items = null,
            )
        )
    }

    /**
     * Определяет, по какому полю трекать код: через qr-код или через код авторизации.
     *
     * @param screen экран, по которому определяется поле
     * @return поле, по которому определяем статистику через qr-код или через код авторизации.
     */
    fun resolveCodeFieldName(screen: EventScreen?): RegistrationFieldItem.Name {
        // QR_CODE_MAP gives QR_CODE_ID; AUTH_PASSWORD, or a null screen, falls to else and gives
        // AUTH_CODE_ID.
        return when (screen) {
            EventScreen.QR_CODE_ASK_CONFIRM, EventScreen.QR_CODE_MAP -> RegistrationFieldItem.Name.QR_CODE_ID
            else -> RegistrationFieldItem.Name.AUTH_CODE_ID
        }
    }

    /**
     * The data goes only into factValue, with defaultValue and selectedValue empty;
     * createField(ACCOUNTS_CNT, "3") yields factValue "3".
     */
    fun createField(name: RegistrationFieldItem.Name, value: String): RegistrationFieldItem {
        return RegistrationFieldItem(
            name = name,
            defaultValue = "",
            selectedValue = "",
            factValue = value
        )
    }

    /**
     * Adds up to three fields in fixed order: the named value, APP_ID, then
     * AVAILABLE_MULTIACC_SELECTOR. A null value or appId and a false multiAccount are skipped, so
     * all of them absent gives an empty list; value "77", appId null, multiAccount true gives
     * [name="77", AVAILABLE_MULTIACC_SELECTOR=""].
     */
    fun buildFieldList(
        value: String?,
        name: RegistrationFieldItem.Name,
        appId: String?,
        multiAccount: Boolean
    ): java.util.ArrayList<RegistrationFieldItem> {
        val list = java.util.ArrayList<RegistrationFieldItem>()
        value?.let {
            list.add(
                RegistrationFieldItem(
                    name = name,
                    defaultValue = "",
                    selectedValue = "",
                    factValue = it
                )
            )
        }
        appId?.let {
            list.add(
                RegistrationFieldItem(
                    name = RegistrationFieldItem.Name.APP_ID,
                    defaultValue = "",
                    selectedValue = "",
                    factValue = it
                )
            )
        }
        // This field's factValue is empty; its presence in the list is what carries the flag.
        if (multiAccount) {
            list.add(
                RegistrationFieldItem(
                    name = RegistrationFieldItem.Name.AVAILABLE_MULTIACC_SELECTOR,
                    defaultValue = "",
                    selectedValue = "",
                    factValue = ""
                )
            )

        }
        return list
    }

    /**
     * Records nothing itself: it packs the arguments into a ScreenTask, eventScreen first and
     * screen second, and hands it to ThreadUtils.runOnMainThread. By default there are no items,
     * no parent event screen and isDialog is false.
     */
    fun trackScreen(
        funnel: RegistrationFunnel,
        screen: EventScreen,
        items: ArrayList<RegistrationFieldItem>? = null,
        eventScreen: EventScreen? = null,
        isDialog: Boolean = false,
    ) {
        ThreadUtils.runOnMainThread(ScreenTask(eventScreen, screen, items, isDialog))
    }

    /**
     * The flow check runs inside the main-thread block, not at call time, so it sees the tracker
     * state when the block executes; with no current flow the action is dropped, not retried.
     * Actions that then call trackScreen hand a second task to runOnMainThread.
     */
    fun runWhenTrackerReady(action: () -> Unit) {
        ThreadUtils.runOnMainThread {
            if (RegistrationFunnelsTracker.screenState.currentFlow() != null) {
                action()
            }
        }
    }

    /**
     * Находит поле из списка полей по названию.
     */
    fun findField(fieldName: RegistrationFieldItem.Name): RegistrationFieldItem? {
        // Reads the fields stored for the tracker's current screen, with null parent and items,
        // and returns the first with that name, or null when none matches.
        return RegistrationFunnelsTracker.fieldsStore.getFields(
            RegistrationFunnelsTracker.screenState.currentScreen(), null, null
        ).find { it.name == fieldName }
    }

    fun trackCallinEntryError(text: String?) {
        // A null text gives a null items list rather than an empty one; otherwise one
        // CALLIN_ERROR_TEXT field holds the text.
        val list = text?.let {
            ArrayList<RegistrationFieldItem>().apply {
                add(
                    createField(
                        name = RegistrationFieldItem.Name.CALLIN_ERROR_TEXT,
                        value = it,
                    )
                )
            }
        }
        RegistrationFunnelsTracker.trackEvent(
            type = TypeRegistrationItem.EventType.ALERT_CALLIN_ENTRY_ERROR,
            items = list,
        )
    }

    fun trackNoAvailableFactorsAlert() {
        RegistrationFunnelsTracker.trackEvent(type = TypeRegistrationItem.EventType.ALERT_NO_AVAILABLE_FACTORS)
    }

    object VerificationFlowTracker {

        /**
         * Attaches the single field, in a fresh one-element list, to AUTH_PASSWORD through
         * trackScreenItems, whatever screen is current.
         */
        fun trackVerificationFlow(verificationFlow: RegistrationFieldItem) {
            RegistrationFunnelsTracker.trackScreenItems(
                screen = EventScreen.AUTH_PASSWORD,
                items = ArrayList<RegistrationFieldItem>().apply {
                    add(verificationFlow)
                },
            )
        }
    }

    /**
     * Same field shape as trackCountrySelected, but records PROCEED_OTHER_COUNTRY_CODE,
     * synchronously and without the flow check.
     */
    fun trackProceedOtherCountryCode(countryId: String) {
        val items = ArrayList<RegistrationFieldItem>()
        items.add(
            createField(
                name = RegistrationFieldItem.Name.SELECT_COUNTRY_NAME,
                value = countryId
            )
        )
        RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.PROCEED_OTHER_COUNTRY_CODE, items)
    }

    /**
     * This, trackRegistrationEmailPassword and trackLkPassword run actions that call
     * trackScreenEvent, where the ...Open methods above call trackScreenOpen for the same screens.
     */
    fun trackPartialSilentExpandPassword() =
        runWhenTrackerReady(action = PartialSilentExpandPasswordAction)

    fun trackRegistrationEmailPassword() = runWhenTrackerReady(action = RegistrationEmailPasswordAction)

    fun trackLkPassword() = runWhenTrackerReady(action = LkPasswordAction)

    /**
     * This lambda, like the item-taking methods below it, holds the items reference, not a copy,
     * so changes to the list before the posted block runs are what get tracked; nothing is
     * recorded without a current flow.
     */
    fun trackBannedAccount(items: ArrayList<RegistrationFieldItem>?) {
        runWhenTrackerReady(
            action = { trackScreen(funnel = RegistrationFunnel, screen = EventScreen.BANNED_ACCOUNT, items = items) }
        )
    }

    fun trackAvailableAuthWithoutPassword() {
        RegistrationFunnelsTracker.trackEvent(type = TypeRegistrationItem.EventType.AVAILABLE_AUTH_WITHOUT_PASSWORD)
    }

    /**
     * Gated wrappers around singleton actions that call trackScreen, so both the flow check and
     * the ScreenTask go through the main thread.
     */
    fun trackCaptchaScreen() = runWhenTrackerReady(action = CaptchaAction)

    fun trackConsentScreenShown() = runWhenTrackerReady(action = ConsentScreenAction)

    fun trackContactingSupport() = runWhenTrackerReady(action = ContactingSupportAction)

    fun trackExistentAccount(items: ArrayList<RegistrationFieldItem>?) {
        runWhenTrackerReady(
            action = {
                trackScreen(
                    funnel = RegistrationFunnel, screen = EventScreen.REGISTRATION_EXISTENT_ACCOUNT, items = items,
                )
            }
        )
    }

    fun trackExistentAccountNoPassword(items: ArrayList<RegistrationFieldItem>?) {
        runWhenTrackerReady(
            action = {
                trackScreen(
                    funnel = RegistrationFunnel,
                    screen = EventScreen.REGISTRATION_EXISTENT_ACCOUNT_NO_PASSWORD,
                    items = items,
                )
            }
        )
    }

    fun trackHaveAccountCredentials() = runWhenTrackerReady(action = HaveAccountCredentialsAction)

    /**
     * Records the same screen as trackPartialSilentExpandPassword, but through trackScreen (a
     * ScreenTask) rather than trackScreenEvent.
     */
    fun trackPartialSilentExpandPasswordScreen() =
        runWhenTrackerReady(action = PartialSilentExpandPasswordScreenAction)

    fun trackPassportRestore(items: ArrayList<RegistrationFieldItem>?) {
        runWhenTrackerReady(
            action = {
                trackScreen(
                    funnel = RegistrationFunnel,
                    screen = EventScreen.PASSPORT_RESTORE,
                    items = items,
                )
            }
        )
    }

    fun trackRegistrationPassword(items: ArrayList<RegistrationFieldItem>?) {
        runWhenTrackerReady(
            action = {
                trackScreen(
                    funnel = RegistrationFunnel,
                    screen = EventScreen.REGISTRATION_PASSWORD,
                    items = items,
                    eventScreen = null,
                )
            }
        )
    }

    fun trackRegistrationPasswordAdd(items: ArrayList<RegistrationFieldItem>?) {
        runWhenTrackerReady(
            action = {
                trackScreen(
                    funnel = RegistrationFunnel,
                    screen = EventScreen.REGISTRATION_PASSWORD_ADD,
                    items = items,
                    eventScreen = null,
                )
            }
        )
    }

    fun trackInfoAboutYourself(items: ArrayList<RegistrationFieldItem>?) {
        runWhenTrackerReady(
            action = {
                trackScreen(
                    funnel = RegistrationFunnel,
                    screen = EventScreen.REGISTRATION_INFO_ABOUT_YOURSELF,
                    items = items,
                )
            }
        )
    }

    fun trackInfoAboutYourselfAdd(items: ArrayList<RegistrationFieldItem>?) {
        runWhenTrackerReady(
            action = {
                trackScreen(
                    funnel = RegistrationFunnel,
                    screen = EventScreen.REGISTRATION_INFO_ABOUT_YOURSELF_ADD,
                    items = items,
                )
            }
        )
    }

    /**
     * Records REGISTRATION_EMAIL_PASSWORD with items via trackScreen, while
     * trackRegistrationEmailPassword sends the same screen to trackScreenEvent with no items.
     */
    fun trackRegistrationEmailPasswordList(items: ArrayList<RegistrationFieldItem>?) {
        runWhenTrackerReady(
            action = {
                trackScreen(
                    funnel = RegistrationFunnel,
                    screen = EventScreen.REGISTRATION_EMAIL_PASSWORD,
                    items = items,
                )
            }
        )
    }

    /**
     * RestoreAccountAction first clears any fields stored for eventScreen, then records
     * RESTORE_ACCOUNT; a null eventScreen skips the clearing.
     */
    fun trackRestoreAccount(eventScreen: EventScreen?, items: ArrayList<RegistrationFieldItem>?) {
        runWhenTrackerReady(action = RestoreAccountAction(screen = eventScreen, items = items))
    }

    /**
     * Records VERIFICATION_BUSY_NUMBER as a screen; trackVerificationBusyNumberDialog reports it
     * as opened with NOWHERE_DIALOG instead.
     */
    fun trackVerificationBusyNumber() = runWhenTrackerReady(action = VerificationBusyNumberAction)

    fun trackVerificationEnterNumber() = runWhenTrackerReady(action = VerificationEnterNumberAction)

    fun trackRegistrationStart() = RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.REGISTRATION_START)

    /**
     * Сбрасывает трекер, очищает [FunnelSession.screens] и трекает [EventScreen.START_PROCEED_AS]
     * с количеством аккаунтов.
     */
    fun trackProceedAs(accountsCount: Int) {
        // The reset and the clear run at once on the caller's thread, with no currentFlow() check,
        // before the START_PROCEED_AS ScreenTask is handed to runOnMainThread.
        RegistrationFunnelsTracker.reset()
        FunnelSession.screens.clear()

        trackScreen(
            funnel = this,
            screen = EventScreen.START_PROCEED_AS,
            items = ArrayList<RegistrationFieldItem>().apply {
                // The count goes in as text: 3 accounts give ACCOUNTS_CNT with factValue "3".
                add(createField(name = RegistrationFieldItem.Name.ACCOUNTS_CNT, value = accountsCount.toString()))
            }
        )
    }
}
