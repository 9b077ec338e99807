/*
 * Builds the list shown on the verification-method selection screen from a MethodSelectorModel.
 * Each raw item gets a title string, formatted info, a talkback description and an icon chosen by
 * its type, and is wrapped in the matching DetailedMethodItem subclass. The list is then sorted
 * and may be filtered against the presenter. A restore entry is appended, and the result goes into
 * presenter.state, then to the view and then to stats. When a detailed item remains, a
 * CountdownTimer built from the longest timeout is started and stored on the presenter, so
 * selectedMethodType should be set before invoke runs.
 */
package com.vk.auth.verification.method_selection.impl

import com.vk.auth.verification.method_selection.api.VerificationMethodItem
import com.vk.auth.ui.password.askpassword.MappingFunction
import com.vk.auth.verification.otp.method_selector.data.VerificationMethodTypes
import com.vk.core.extensions.removeAllWhere
import com.vk.registration.funnels.RegistrationFunnel
import games.my.cloud.R
import methodmodel.MethodSelectorModel

/**
 * Implements Function1, so an instance is invoked as a (MethodSelectorModel) -> Unit callback.
 */
class AvailableMethodsHandler(
    private val presenter: MethodSelectorPresenter,
) : Function1<MethodSelectorModel, Unit> {
    override fun invoke(model: MethodSelectorModel) {
        // Items are collected in model order; the order the user sees is decided later by the
        // sort.
        val items: MutableList<VerificationMethodItem.DetailedMethodItem> = ArrayList()
        for (item in model.items) {
            val type = item.type

            // These `when` expressions have no else, so a new VerificationMethodTypes value will
            // not compile until every mapping below handles it. An unknown push is a push; the
            // call and other phone kinds the list may name are shown as the SMS code.
            val resId2 = when(type) {
                VerificationMethodTypes.PUSH, VerificationMethodTypes.PUSH_UNKNOWN -> R.string.vk_dsc_verification_push_code
                VerificationMethodTypes.SMS, VerificationMethodTypes.PHONE_CALL, VerificationMethodTypes.PHONE_WHATSAPP,
                VerificationMethodTypes.FASTER, VerificationMethodTypes.APP_ID_CONFIRM -> R.string.vk_dsc_verification_sms_code
                // CALLRESET resolves to the same SMS-code title as the phone group but has its own
                // branch, which keeps it separate from the phone group in the item mapping below.
                VerificationMethodTypes.CALLRESET -> R.string.vk_dsc_verification_sms_code
                VerificationMethodTypes.CODEGEN -> R.string.vk_dsc_verification_one_time
                VerificationMethodTypes.RESERVE_CODE -> R.string.vk_dsc_verification_ip
                VerificationMethodTypes.PASSWORD -> R.string.vk_dsc_verification_password
                VerificationMethodTypes.PASSKEY -> R.string.vk_dsc_passkey_verification_label
                VerificationMethodTypes.EMAIL -> R.string.vk_dsc_use_email
            }
            // The title comes from the context held by titleFormatter, while the restore title
            // below uses presenter.appContext.
            val title = presenter.titleFormatter.context.getString(resId2)
            val info = presenter.titleFormatter.formatValue(type, item.info)
            // Becomes descriptionForTalkback. SMS and CALLRESET get the last digits, EMAIL gets a
            // prefix and postfix, and every other type reuses the formatted info.
            val desc = when (type) {
                VerificationMethodTypes.SMS,
                VerificationMethodTypes.CALLRESET -> {
                    val value = item.info
                    // Keeps at most the last two characters of info. For "+7 *** **12" n stays 2
                    // and the text inserted is "12". For "5" n drops to 1 and the whole "5" is
                    // used, and an empty info inserts "".
                    var n = 2
                    val lastIndex = value.length
                    if (n > lastIndex) {
                        n = lastIndex
                    }
                    String.format(
                        presenter.titleFormatter.context.getString(R.string.vk_reserve_phone_description),
                        value.substring(lastIndex - n)
                    )
                }
                VerificationMethodTypes.EMAIL -> {
                    val mask = presenter.titleFormatter.context.getString(R.string.vk_verification_email_restore_description)
                    val value = item.info

                    // The prefix ends at the first '*' or '@' and the postfix starts after the
                    // last '*'. For "jo***@mail.ru", start is 2, giving "jo", and end is 4, giving
                    // "@mail.ru". With no '*' at all, the postfix is the whole value.
                    val start = value.indexOfFirst { it == '*' || it == '@' }
                    val prefix = if (start >= 0) value.substring(0, start) else value
                    val end = value.lastIndexOf('*')
                    val postfix = if (end >= 0) value.substring(end + 1) else value
                    String.format(mask, prefix, postfix)
                }
                else -> presenter.titleFormatter.formatValue(type, item.info)
            }
            // The icon follows the same grouping as the title, and PUSH_UNKNOWN shares the push
            // icon.
            val icon = when(type) {
                VerificationMethodTypes.PUSH, VerificationMethodTypes.PUSH_UNKNOWN -> R.drawable.vk_ic_follow_on_24
                VerificationMethodTypes.SMS, VerificationMethodTypes.PHONE_CALL, VerificationMethodTypes.PHONE_WHATSAPP,
                VerificationMethodTypes.FASTER, VerificationMethodTypes.APP_ID_CONFIRM -> R.drawable.vk_ic_message_24
                VerificationMethodTypes.CALLRESET -> R.drawable.vk_ic_message_24
                VerificationMethodTypes.CODEGEN -> R.drawable.vk_ic_lock_24
                VerificationMethodTypes.RESERVE_CODE -> R.drawable.vk_ic_undo_24
                VerificationMethodTypes.PASSWORD -> R.drawable.vk_ic_keyboard_24
                VerificationMethodTypes.PASSKEY -> R.drawable.vk_ic_globe_24
                VerificationMethodTypes.EMAIL -> R.drawable.vk_ic_email_24
            }
            // Every subclass gets the same six fields; only the class differs, and timeoutSeconds
            // is taken straight from item.timeout.
            val newItem = when(type) {
                VerificationMethodTypes.PUSH, VerificationMethodTypes.PUSH_UNKNOWN -> VerificationMethodItem.DetailedMethodItem.PushType(
                    title = title,
                    priority = item.priority,
                    descriptionForTalkback = desc,
                    info = info,
                    iconResId = icon,
                    timeoutSeconds = item.timeout
                )

                VerificationMethodTypes.SMS, VerificationMethodTypes.PHONE_CALL, VerificationMethodTypes.PHONE_WHATSAPP,
                VerificationMethodTypes.FASTER, VerificationMethodTypes.APP_ID_CONFIRM -> VerificationMethodItem.DetailedMethodItem.Sms(
                    title = title,
                    priority = item.priority,
                    descriptionForTalkback = desc,
                    info = info,
                    iconResId = icon,
                    timeoutSeconds = item.timeout
                )

                VerificationMethodTypes.CALLRESET -> VerificationMethodItem.DetailedMethodItem.CallReset(
                    title = title,
                    priority = item.priority,
                    descriptionForTalkback = desc,
                    info = info,
                    iconResId = icon,
                    timeoutSeconds = item.timeout
                )

                VerificationMethodTypes.CODEGEN -> VerificationMethodItem.DetailedMethodItem.AppGeneratorType(
                    title = title,
                    priority = item.priority,
                    descriptionForTalkback = desc,
                    info = info,
                    iconResId = icon,
                    timeoutSeconds = item.timeout
                )

                VerificationMethodTypes.RESERVE_CODE -> VerificationMethodItem.DetailedMethodItem.ReserveType(
                    title = title,
                    priority = item.priority,
                    descriptionForTalkback = desc,
                    info = info,
                    iconResId = icon,
                    timeoutSeconds = item.timeout
                )

                VerificationMethodTypes.PASSWORD -> VerificationMethodItem.DetailedMethodItem.PasswordType(
                    title = title,
                    priority = item.priority,
                    descriptionForTalkback = desc,
                    info = info,
                    iconResId = icon,
                    timeoutSeconds = item.timeout
                )

                VerificationMethodTypes.PASSKEY -> VerificationMethodItem.DetailedMethodItem.PasskeyType(
                    title = title,
                    priority = item.priority,
                    descriptionForTalkback = desc,
                    info = info,
                    iconResId = icon,
                    timeoutSeconds = item.timeout
                )

                VerificationMethodTypes.EMAIL -> VerificationMethodItem.DetailedMethodItem.EmailType(
                    title = title,
                    priority = item.priority,
                    descriptionForTalkback = desc,
                    info = info,
                    iconResId = icon,
                    timeoutSeconds = item.timeout
                )
            }
            items.add(newItem)
        }

        // Copied into a mutable list so entries can be removed and the restore item appended after
        // sorting.
        val availableMethods: MutableList<VerificationMethodItem> =
            items.sortedWith(MethodComparator(0)).toMutableList()
        // Filtering runs only when a method is already selected and more than one entry exists, so
        // a lone entry is never removed. The predicate is a MappingFunction bound to the
        // presenter.
        if (presenter.selectedMethodType != null && availableMethods.count() > 1) {
            availableMethods.removeAllWhere(MappingFunction<VerificationMethodItem, Boolean>(presenter, 1))
        }
        // An empty list gives a maxPriority of 0.
        val maxPriority =
            availableMethods.maxOfOrNull { it.priority } ?: 0
        val restoreItemTitle = presenter.appContext.getString(R.string.vk_domain_access_restore_btn)
        // Appended after the sort, so the restore entry always sits last, whatever the comparator
        // would do with its priority.
        availableMethods.add(VerificationMethodItem.RestoreType(priority = maxPriority, title = restoreItemTitle, descriptionForTalkback = restoreItemTitle))
        // By this point the list holds at least the restore item.
        presenter.state = if (availableMethods.isEmpty()) MethodSelectionState.Empty else MethodSelectionState.Loaded(
            availableMethods
        )
        // Order is state first, then view, then stats, so the view and stats both see the new
        // state; the view may be null.
        presenter.view?.setState(presenter.state)
        presenter.stats.state = presenter.state
        presenter.stats.collectRegistrationFields(AvailableFactorsAction())
        (presenter.state as? MethodSelectionState.Loaded)?.data
            ?.filterIsInstance<VerificationMethodItem.DetailedMethodItem>()
            ?.maxByOrNull { it.timeoutSeconds }
            ?.let { maxTimeoutItem ->
                val timer = CountdownTimer(
                    maxTimeoutItem.timeoutSeconds,
                    availableMethods,
                    presenter.onMethodsLoaded
                )
                // The timer receives the full list and onMethodsLoaded, the same callback that
                // sets state, view and stats from a list.
                timer.start()
                presenter.countdownTimer = timer
            }
    }
}
