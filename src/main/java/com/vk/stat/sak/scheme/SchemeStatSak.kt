/*
 * Defines the shapes of the kit's analytics actions, which Gson writes as JSON using each
 * @SerializedName string rather than the Kotlin name. A TypeAction is the envelope: its type says
 * which one of four optional item fields carries the payload, and the create overloads set both
 * together. RegistrationFunnelsTracker builds every registration action from a
 * TypeRegistrationItem whose fields come from its FieldsStore. It reports screen changes as
 * navigation events of the GO and CLOSE kinds defined here. EventScreen names where an event
 * happened and where navigation led, with NOWHERE standing in when no screen is known.
 */
package com.vk.stat.sak.scheme

import com.google.gson.annotations.SerializedName

/**
 * Analytics events of the sign-in kit: the screen an event happened on and the action taken there,
 * written to JSON by Gson under the names given here.
 */
class SchemeStatSak private constructor() {

    enum class EventScreen {
        @SerializedName("alert_auth_flood_control_error")
        ALERT_AUTH_FLOOD_CONTROL_ERROR,
        @SerializedName("alert_auth_network_error")
        ALERT_AUTH_NETWORK_ERROR,
        @SerializedName("alert_auth_phone")
        ALERT_AUTH_PHONE,
        @SerializedName("alert_auth_unknown_error")
        ALERT_AUTH_UNKNOWN_ERROR,
        @SerializedName("alert_keys_not_supported")
        ALERT_KEYS_NOT_SUPPORTED,
        @SerializedName("alert_phone_success_verification")
        ALERT_PHONE_SUCCESS_VERIFICATION,
        @SerializedName("alert_success_unlink_phone_number")
        ALERT_SUCCESS_UNLINK_PHONE_NUMBER,
        @SerializedName("alert_try_again")
        ALERT_TRY_AGAIN,
        @SerializedName("alert_unlink_phone_number")
        ALERT_UNLINK_PHONE_NUMBER,
        @SerializedName("alert_user_blocked")
        ALERT_USER_BLOCKED,
        @SerializedName("alert_user_deleted")
        ALERT_USER_DELETED,
        @SerializedName("auth_password")
        AUTH_PASSWORD,
        @SerializedName("banned_account")
        BANNED_ACCOUNT,
        @SerializedName("callreset_warning")
        CALLRESET_WARNING,
        @SerializedName("captcha")
        CAPTCHA,
        @SerializedName("confirm_auth_failed")
        CONFIRM_AUTH_FAILED,
        @SerializedName("consent_screen")
        CONSENT_SCREEN,
        @SerializedName("contacting_support")
        CONTACTING_SUPPORT,
        @SerializedName("email_verification")
        EMAIL_VERIFICATION,
        @SerializedName("external_invalid_profile")
        EXTERNAL_INVALID_PROFILE,
        @SerializedName("fast_silent_auth_download")
        FAST_SILENT_AUTH_DOWNLOAD,
        @SerializedName("fast_silent_auth_error")
        FAST_SILENT_AUTH_ERROR,
        @SerializedName("fast_silent_auth_existing_account")
        FAST_SILENT_AUTH_EXISTING_ACCOUNT,
        @SerializedName("fast_silent_auth_success")
        FAST_SILENT_AUTH_SUCCESS,
        @SerializedName("have_account_credentials")
        HAVE_ACCOUNT_CREDENTIALS,
        @SerializedName("have_account_support")
        HAVE_ACCOUNT_SUPPORT,
        @SerializedName("link_available_mail")
        LINK_AVAILABLE_MAIL,
        @SerializedName("lk_password")
        LK_PASSWORD,
        @SerializedName("mail_linked_another_account")
        MAIL_LINKED_ANOTHER_ACCOUNT,
        @SerializedName("multi_acc_switcher")
        MULTI_ACC_SWITCHER,
        /**
         * Used as the event's screen when neither an explicit nor a current screen exists. It is
         * the origin of a GO when nothing is current, and the target of a CLOSE when no underlying
         * screen is given.
         */
        @SerializedName("nowhere")
        NOWHERE,
        @SerializedName("nowhere_dialog")
        NOWHERE_DIALOG,
        @SerializedName("other")
        OTHER,
        @SerializedName("partial_expand_enter_password")
        PARTIAL_EXPAND_ENTER_PASSWORD,
        @SerializedName("partial_expand_have_account")
        PARTIAL_EXPAND_HAVE_ACCOUNT,
        @SerializedName("partial_silent_expand_password")
        PARTIAL_SILENT_EXPAND_PASSWORD,
        @SerializedName("passport_restore")
        PASSPORT_RESTORE,
        @SerializedName("primary_factor_choice")
        PRIMARY_FACTOR_CHOICE,
        @SerializedName("qr_code_ask_confirm")
        QR_CODE_ASK_CONFIRM,
        @SerializedName("qr_code_map")
        QR_CODE_MAP,
        @SerializedName("registration_email_password")
        REGISTRATION_EMAIL_PASSWORD,
        @SerializedName("registration_existent_account")
        REGISTRATION_EXISTENT_ACCOUNT,
        @SerializedName("registration_existent_account_no_password")
        REGISTRATION_EXISTENT_ACCOUNT_NO_PASSWORD,
        @SerializedName("registration_info_about_yourself")
        REGISTRATION_INFO_ABOUT_YOURSELF,
        @SerializedName("registration_info_about_yourself_add")
        REGISTRATION_INFO_ABOUT_YOURSELF_ADD,
        @SerializedName("registration_password")
        REGISTRATION_PASSWORD,
        @SerializedName("registration_password_add")
        REGISTRATION_PASSWORD_ADD,
        @SerializedName("restore_account")
        RESTORE_ACCOUNT,
        @SerializedName("silent_auth_existing_account")
        SILENT_AUTH_EXISTING_ACCOUNT,
        @SerializedName("start")
        START,
        @SerializedName("start_proceed_as")
        START_PROCEED_AS,
        @SerializedName("verification_ask_number")
        VERIFICATION_ASK_NUMBER,
        @SerializedName("verification_busy_number")
        VERIFICATION_BUSY_NUMBER,
        @SerializedName("verification_enter_number")
        VERIFICATION_ENTER_NUMBER,
        @SerializedName("verification_passkey")
        VERIFICATION_PASSKEY,
        @SerializedName("verification_phone_verify")
        VERIFICATION_PHONE_VERIFY,
        @SerializedName("vkc_accoint_many_choices")
        VKC_ACCOINT_MANY_CHOICES,
        @SerializedName("vkc_account_found")
        VKC_ACCOUNT_FOUND,
        @SerializedName("vkc_account_link_loading")
        VKC_ACCOUNT_LINK_LOADING,
        @SerializedName("vkc_account_link_token_error")
        VKC_ACCOUNT_LINK_TOKEN_ERROR,
        @SerializedName("vkc_account_not_found")
        VKC_ACCOUNT_NOT_FOUND
    }

    /**
     * Both view fields of TypeErrorItem take these values independently, and nothing here ties
     * them together, so a pair such as origin INPUT with current ALERT can be built.
     */
    enum class ErrorView {
        @SerializedName("alert")
        ALERT,
        @SerializedName("input")
        INPUT,
        @SerializedName("fullscreen")
        FULLSCREEN
    }

    /**
     * One reported form field. FieldsStore.put and addToBaseItems treat two items as the same
     * field when their names match, not by data class equality. Storing PHONE_NUMBER with value
     * "12" and then with "123" on one screen leaves only the "123" item, moved to the end of the
     * list. Values built by RegistrationItemsHelper are plain strings, such as "true" from
     * formatBoolean or "*****" from textOf for a five-character entry.
     */
    data class RegistrationFieldItem(
        @SerializedName("name")
        val name: Name,
        @SerializedName("default_value")
        val defaultValue: String,
        @SerializedName("selected_value")
        val selectedValue: String,
        @SerializedName("fact_value")
        val factValue: String
    ) {
        /**
         * Each TrackingElement.Registration entry points at one of these names. Because the stores
         * replace items by name, a name appears at most once in one stored list. getFields still
         * concatenates base items, stored fields and passed items without merging, so one name can
         * be sent two or three times in a single event.
         */
        enum class Name {
            @SerializedName("accounts_cnt")
            ACCOUNTS_CNT,
            @SerializedName("account_found_by_number")
            ACCOUNT_FOUND_BY_NUMBER,
            @SerializedName("account_found_seamlessly")
            ACCOUNT_FOUND_SEAMLESSLY,
            @SerializedName("app_id")
            APP_ID,
            @SerializedName("auth_code_id")
            AUTH_CODE_ID,
            @SerializedName("available_multiacc_selector")
            AVAILABLE_MULTIACC_SELECTOR,
            @SerializedName("callin_error_text")
            CALLIN_ERROR_TEXT,
            @SerializedName("can_skip")
            CAN_SKIP,
            @SerializedName("captcha")
            CAPTCHA,
            @SerializedName("from")
            FROM,
            @SerializedName("is_net_error")
            IS_NET_ERROR,
            @SerializedName("is_old_service_number")
            IS_OLD_SERVICE_NUMBER,
            @SerializedName("oauth_name")
            OAUTH_NAME,
            @SerializedName("password")
            PASSWORD,
            @SerializedName("phone_number")
            PHONE_NUMBER,
            @SerializedName("qr_code_id")
            QR_CODE_ID,
            @SerializedName("qr_code_source")
            QR_CODE_SOURCE,
            @SerializedName("select_country_name")
            SELECT_COUNTRY_NAME,
            @SerializedName("sms_code")
            SMS_CODE,
            @SerializedName("unique_session_id")
            UNIQUE_SESSION_ID,
            @SerializedName("validation_factor_flow")
            VALIDATION_FACTOR_FLOW,
            @SerializedName("verification_factor_number")
            VERIFICATION_FACTOR_NUMBER,
            @SerializedName("verification_flow")
            VERIFICATION_FLOW,
            @SerializedName("verification_type")
            VERIFICATION_TYPE,
            // The verification factors the method sheet reports as offered (MethodSelectionPresenter).
            @SerializedName("passkey")
            PASSKEY,
            @SerializedName("app")
            APP,
            @SerializedName("ecosystem_push")
            ECOSYSTEM_PUSH,
            @SerializedName("sms")
            SMS,
            @SerializedName("call_reset")
            CALL_RESET,
            @SerializedName("email")
            EMAIL,
            @SerializedName("reserve_code")
            RESERVE_CODE
        }
    }

    /**
     * The payload of every event that RegistrationFunnelsTracker.send emits. The tracker always
     * passes the list from getFields, so a screen with nothing stored sends an empty list rather
     * than a null fields value. Only trackFailEvent sets error, from lastApiErrorCode: code 14
     * becomes "14". The code is then cleared, so a later fail event with no new error sends null.
     */
    data class TypeRegistrationItem(
        @SerializedName("event_type")
        val eventType: EventType,
        @SerializedName("fields")
        val fields: List<RegistrationFieldItem>? = null,
        @SerializedName("error")
        val error: String? = null
    ) {
        /**
         * Gson writes enums by their wire names, so reordering these constants does not change the
         * JSON.
         */
        enum class EventType {
            @SerializedName("access_token_provided")
            ACCESS_TOKEN_PROVIDED,
            @SerializedName("alert_callin_entry_error")
            ALERT_CALLIN_ENTRY_ERROR,
            @SerializedName("alert_no_available_factors")
            ALERT_NO_AVAILABLE_FACTORS,
            @SerializedName("alert_refresh_error")
            ALERT_REFRESH_ERROR,
            @SerializedName("alert_sms_already_send")
            ALERT_SMS_ALREADY_SEND,
            @SerializedName("alert_something_went_wrong")
            ALERT_SOMETHING_WENT_WRONG,
            @SerializedName("alert_unsafe_auth_error")
            ALERT_UNSAFE_AUTH_ERROR,
            @SerializedName("alert_verification_code_error")
            ALERT_VERIFICATION_CODE_ERROR,
            @SerializedName("alfa_new_number")
            ALFA_NEW_NUMBER,
            @SerializedName("auth_start")
            AUTH_START,
            @SerializedName("auth_subapp_success")
            AUTH_SUBAPP_SUCCESS,
            @SerializedName("available_auth_without_password")
            AVAILABLE_AUTH_WITHOUT_PASSWORD,
            @SerializedName("available_factors")
            AVAILABLE_FACTORS,
            @SerializedName("captcha_refresh")
            CAPTCHA_REFRESH,
            @SerializedName("choose_another_account_tap")
            CHOOSE_ANOTHER_ACCOUNT_TAP,
            @SerializedName("choose_another_way")
            CHOOSE_ANOTHER_WAY,
            @SerializedName("choose_app")
            CHOOSE_APP,
            @SerializedName("choose_call_reset")
            CHOOSE_CALL_RESET,
            @SerializedName("choose_restore")
            CHOOSE_RESTORE,
            /**
             * trackClick falls back to this kind when its type argument is null.
             */
            @SerializedName("continue_tap")
            CONTINUE_TAP,
            @SerializedName("continue_verification_tap")
            CONTINUE_VERIFICATION_TAP,
            @SerializedName("email_reg_denied")
            EMAIL_REG_DENIED,
            @SerializedName("email_success_verification")
            EMAIL_SUCCESS_VERIFICATION,
            @SerializedName("entry_by_qr_code_confirm_tap")
            ENTRY_BY_QR_CODE_CONFIRM_TAP,
            @SerializedName("entry_confirm_tap")
            ENTRY_CONFIRM_TAP,
            @SerializedName("error_user_is_too_young")
            ERROR_USER_IS_TOO_YOUNG,
            @SerializedName("factor_available")
            FACTOR_AVAILABLE,
            @SerializedName("google_new_number")
            GOOGLE_NEW_NUMBER,
            @SerializedName("incorrect_email_code")
            INCORRECT_EMAIL_CODE,
            @SerializedName("incorrect_phone_number")
            INCORRECT_PHONE_NUMBER,
            @SerializedName("input_code_interaction")
            INPUT_CODE_INTERACTION,
            @SerializedName("input_login")
            INPUT_LOGIN,
            @SerializedName("login_tap")
            LOGIN_TAP,
            @SerializedName("mail_linked_another_account_login")
            MAIL_LINKED_ANOTHER_ACCOUNT_LOGIN,
            @SerializedName("no_user_account_tap")
            NO_USER_ACCOUNT_TAP,
            @SerializedName("oauth_hidden")
            OAUTH_HIDDEN,
            @SerializedName("ok_new_number")
            OK_NEW_NUMBER,
            @SerializedName("one_tap_empty_button_show")
            ONE_TAP_EMPTY_BUTTON_SHOW,
            @SerializedName("one_tap_user_button_show")
            ONE_TAP_USER_BUTTON_SHOW,
            @SerializedName("passkey_screen_open")
            PASSKEY_SCREEN_OPEN,
            @SerializedName("passw_tap")
            PASSW_TAP,
            @SerializedName("phone_success_verification")
            PHONE_SUCCESS_VERIFICATION,
            @SerializedName("proceed_other_country_code")
            PROCEED_OTHER_COUNTRY_CODE,
            @SerializedName("registration_email_not_found")
            REGISTRATION_EMAIL_NOT_FOUND,
            @SerializedName("registration_start")
            REGISTRATION_START,
            @SerializedName("resend_sms_code_failed")
            RESEND_SMS_CODE_FAILED,
            @SerializedName("sber_new_number")
            SBER_NEW_NUMBER,
            @SerializedName("screen_loading_failed")
            SCREEN_LOADING_FAILED,
            @SerializedName("select_auth_by_phone")
            SELECT_AUTH_BY_PHONE,
            @SerializedName("select_country_done")
            SELECT_COUNTRY_DONE,
            @SerializedName("service_logout")
            SERVICE_LOGOUT,
            @SerializedName("silent_auth_info_obtain_error")
            SILENT_AUTH_INFO_OBTAIN_ERROR,
            @SerializedName("smart_lock_use_agreed")
            SMART_LOCK_USE_AGREED,
            @SerializedName("smart_lock_use_canceled")
            SMART_LOCK_USE_CANCELED,
            @SerializedName("smart_lock_use_suggest")
            SMART_LOCK_USE_SUGGEST,
            @SerializedName("sms_code_detected")
            SMS_CODE_DETECTED,
            @SerializedName("start_passkey_again_tap")
            START_PASSKEY_AGAIN_TAP,
            @SerializedName("switch_account_tap")
            SWITCH_ACCOUNT_TAP,
            @SerializedName("tinkoff_new_number")
            TINKOFF_NEW_NUMBER,
            @SerializedName("token_reload_from_am")
            TOKEN_RELOAD_FROM_AM,
            @SerializedName("user_not_found")
            USER_NOT_FOUND,
            @SerializedName("verify_by_another_way_tap")
            VERIFY_BY_ANOTHER_WAY_TAP,
            @SerializedName("web_registration")
            WEB_REGISTRATION,
            @SerializedName("yandex_new_number")
            YANDEX_NEW_NUMBER
        }
    }

    /**
     * Extra name/value pairs that a navigation item can carry; value defaults to null, so a pair
     * can name a key without a value.
     */
    data class TypeVkConnectAdditionalItems(
        @SerializedName("name")
        val name: Name,
        @SerializedName("value")
        val value: String? = null
    ) {
        enum class Name {
            @SerializedName("jump_destination")
            JUMP_DESTINATION,
            @SerializedName("mail_mobile")
            MAIL_MOBILE,
            @SerializedName("mail_web")
            MAIL_WEB
        }
    }

    /**
     * One navigation step: screen is where it happened, nextScreen where it led, and eventType
     * what happened; nextScreen and additionalItems may be left null. Opening START while no
     * screen is current is reported as a GO from NOWHERE to START.
     */
    data class TypeVkConnectNavigationItem(
        @SerializedName("id")
        val id: Int,
        @SerializedName("screen")
        val screen: EventScreen,
        @SerializedName("next_screen")
        val nextScreen: EventScreen? = null,
        @SerializedName("event_type")
        val eventType: EventType,
        @SerializedName("additional_items")
        val additionalItems: List<TypeVkConnectAdditionalItems>? = null
    ) {
        /**
         * RegistrationFunnelsTracker sends GO when a screen opens or is shown over another, and
         * CLOSE when a sheet closes.
         */
        enum class EventType {
            /**
             * trackScreenClosed sends this, with NOWHERE as the target when no underlying screen
             * is given; it leaves the current screen as it was.
             */
            @SerializedName("close")
            CLOSE,
            /**
             * navigate sends this before trackScreenOpen updates the current screen, so a null
             * origin resolves to the screen being left. Going from START to AUTH_PASSWORD with no
             * explicit origin therefore reports START as the origin.
             */
            @SerializedName("go")
            GO,
            @SerializedName("link_available_mail_cancellation")
            LINK_AVAILABLE_MAIL_CANCELLATION,
            @SerializedName("link_available_mail_click")
            LINK_AVAILABLE_MAIL_CLICK,
            @SerializedName("link_available_mail_close")
            LINK_AVAILABLE_MAIL_CLOSE,
            @SerializedName("link_available_mail_promo_jump")
            LINK_AVAILABLE_MAIL_PROMO_JUMP
        }
    }

    /**
     * Marks the start or completion of a kit session for an app. packageName must be passed but
     * may be null. isFirstSession, userId and deviceId default to null, so they can be left unset.
     */
    data class TypeSakSessionsEventItem(
        @SerializedName("step")
        val step: Step,
        @SerializedName("app_id")
        val appId: Int,
        @SerializedName("package_name")
        val packageName: String?,
        @SerializedName("sak_version")
        val sakVersion: String,
        @SerializedName("is_first_session")
        val isFirstSession: Boolean? = null,
        @SerializedName("user_id")
        val userId: Long? = null,
        @SerializedName("device_id")
        val deviceId: String? = null
    ) {
        enum class Step {
            @SerializedName("start_session")
            START_SESSION,
            @SerializedName("complete_session")
            COMPLETE_SESSION
        }
    }

    /**
     * One action: its [type] names the one item field that is set.
     */
    /** An error a screen showed: its names and codes, how it asked to be shown and how it was. */
    data class TypeErrorItem(
        @SerializedName("error_name") val errorName: String,
        @SerializedName("current_view_type") val currentViewType: ErrorView,
        @SerializedName("error_type") val errorType: String?,
        @SerializedName("error_subname") val errorSubname: String,
        @SerializedName("origin_view_type") val originViewType: ErrorView,
        @SerializedName("error_text") val errorText: String?,
        @SerializedName("shown_text") val shownText: String?,
        @SerializedName("error_code") val errorCode: String?,
        @SerializedName("error_subcode") val errorSubcode: String?
    )

    /**
     * The envelope for every action, in which only the item field that matches type should be set.
     * The create overloads keep that rule: create(TypeRegistrationItem(CONTINUE_TAP)) gives type
     * TYPE_REGISTRATION_ITEM, and the other three items are null. Calling the constructor directly
     * can pair a type with the wrong item, or with several items. With Gson's default settings,
     * null fields are left out, so that action is written with only type and
     * type_registration_item.
     */
    data class TypeAction(
        @SerializedName("type")
        val type: Type,
        @SerializedName("type_registration_item")
        val typeRegistrationItem: TypeRegistrationItem? = null,
        @SerializedName("type_vk_connect_navigation_item")
        val typeVkConnectNavigationItem: TypeVkConnectNavigationItem? = null,
        @SerializedName("type_sak_sessions_event_item")
        val typeSakSessionsEventItem: TypeSakSessionsEventItem? = null,
        @SerializedName("type_error_item")
        val typeErrorItem: TypeErrorItem? = null
    ) {
        /**
         * Each wire name equals the JSON key of the item field it selects, so a reader can find
         * the payload by the value of type.
         */
        enum class Type {
            /**
             * Every event that RegistrationFunnelsTracker.send builds carries this type.
             */
            @SerializedName("type_registration_item")
            TYPE_REGISTRATION_ITEM,
            @SerializedName("type_vk_connect_navigation_item")
            TYPE_VK_CONNECT_NAVIGATION_ITEM,
            @SerializedName("type_sak_sessions_event_item")
            TYPE_SAK_SESSIONS_EVENT_ITEM,
            @SerializedName("type_error_item")
            TYPE_ERROR_ITEM
        }

        /**
         * There is one overload for each item kind, and Kotlin picks the overload by the
         * argument's type, so callers never pass a Type themselves.
         */
        companion object {
            @JvmStatic
            fun create(item: TypeRegistrationItem) =
                TypeAction(Type.TYPE_REGISTRATION_ITEM, typeRegistrationItem = item)

            @JvmStatic
            fun create(item: TypeVkConnectNavigationItem) =
                TypeAction(Type.TYPE_VK_CONNECT_NAVIGATION_ITEM, typeVkConnectNavigationItem = item)

            @JvmStatic
            fun create(item: TypeSakSessionsEventItem) =
                TypeAction(Type.TYPE_SAK_SESSIONS_EVENT_ITEM, typeSakSessionsEventItem = item)

            @JvmStatic
            fun create(item: TypeErrorItem) = TypeAction(Type.TYPE_ERROR_ITEM, typeErrorItem = item)
        }
    }
}
